/*
 * Extends j3.e_2 with a density, packed Constraints, a children list, a dirty flag that starts
 * true and an insertion-ordered pending set; b converts a Dp to an int through the density.
 */
package layout.constraint;

import java.util.ArrayList;
import java.util.LinkedHashSet;

public final class ConstraintMeasureState extends j3.e_2 {
    public androidx.compose.ui.unit.LayoutDirection constraintSet;
    public final androidx.compose.ui.unit.Density density;
    /**
     * Starts with min 0 and max Infinity on both axes, so nothing is bounded until constraints are
     * assigned.
     */
    public long constraints = androidx.compose.ui.unit.ConstraintsKt.Constraints(0, androidx.compose.ui.unit.Constraints.Infinity, 0, androidx.compose.ui.unit.Constraints.Infinity);
    public final ArrayList children = new ArrayList();
    public boolean dirty = true;
    public final LinkedHashSet pending = new LinkedHashSet();

    public ConstraintMeasureState(androidx.compose.ui.unit.Density density) {
        this.density = density;
    }

    @Override
    public final int b(androidx.compose.ui.unit.Dp value) {
        // Converts value.getValue() through the stored density.
        return this.density.t(value.getValue());
    }

}

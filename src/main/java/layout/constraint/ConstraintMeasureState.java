package layout.constraint;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * Per-measure state: current constraints, measured children and pending entries. dirty starts
 * true.
 */
public final class ConstraintMeasureState extends j3.e_2 {
    public androidx.compose.ui.unit.LayoutDirection constraintSet;
    public final androidx.compose.ui.unit.Density density;
    public long constraints = yg.g0_2.g(0, 0, 15);
    public final ArrayList children = new ArrayList();
    public boolean dirty = true;
    public final LinkedHashSet pending = new LinkedHashSet();

    public ConstraintMeasureState(androidx.compose.ui.unit.Density density) {
        this.density = density;
    }

    @Override
    public final int b(b3.e_2 value) {
        // Converts value.a through the stored density.
        return this.density.t(value.a);
    }

}

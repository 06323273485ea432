package layout.constraint;

import java.util.ArrayList;

import yg.g0_2;

/**
 * Reference keyed by an arbitrary id object. idHash and the shared state list go to the base.
 */
public final class KeyedConstraintRef extends ConstraintBase {
    public final Object id;

    public KeyedConstraintRef(Object id, int idHash, ArrayList state) {
        super(state, idHash);
        g0_2.Z(id, "id");
        this.id = id;
    }
}

/*
 * ConstraintBase keyed by an id; state and idHash go to the superclass, and a null id throws after
 * that call.
 */
package layout.constraint;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class KeyedConstraintRef extends ConstraintBase {
    public final Object id;

    public KeyedConstraintRef(Object id, int idHash, ArrayList state) {
        super(state, idHash);
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
    }
}

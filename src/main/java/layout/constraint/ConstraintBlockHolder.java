/*
 * Wraps a Function1 constraint block as a ConstraintSource and adds no behavior of its own.
 */
package layout.constraint;

import kotlin.jvm.functions.Function1;

public final class ConstraintBlockHolder implements ConstraintSource {
    public final Function1 block;

    public ConstraintBlockHolder(Function1 block) {
        this.block = block;
    }
}

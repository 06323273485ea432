package layout.constraint;

import java.util.ArrayList;

// Manages a pool of reusable ConstraintReference objects.
// This avoids creating new objects every time constraints are recalculated.
public final class ConstraintScopePool extends ConstraintNodeBase {
    public android.support.v4.media.session.g0_2 controller;
    public int count = 0;
    public final ArrayList pool = new ArrayList();

    // Provide a ConstraintReference.
    // If one is available for reuse, return it from the pool.
    // Otherwise, create a fresh one.
    public final ConstraintReference acquire() {
        ArrayList list = this.pool;
        // count is the index of the next pooled entry to hand out. Entries are reused in order
        // until the lookup yields null.
        ConstraintReference scope = (ConstraintReference) kotlin.collections.CollectionsKt.getOrNull(list, this.count);
        if (scope != null) {
            this.count++;
            return scope;
        }
        // New ids are count + 1: with two handed out, the third is ConstraintReference(3), stored
        // at index 2.
        ConstraintReference constraintReference = new ConstraintReference(this.count + 1);
        this.count = this.count + 1;
        list.add(constraintReference);
        return constraintReference;
    }
}

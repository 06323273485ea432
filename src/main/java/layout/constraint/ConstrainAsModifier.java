/*
 * Compose parent-data modifier that attaches a ConstraintReference and its constraint block to a
 * layout child. modifyParentData ignores the incoming parent data and returns a new
 * ConstrainedNode built from the two fields. equals and hashCode use only constrainBlock, so
 * modifiers sharing a block but holding different references count as equal.
 */
package layout.constraint;

import androidx.compose.ui.layout.ParentDataModifier;

import androidx.compose.ui.platform.InspectableValueKt;
import androidx.compose.ui.platform.InspectorValueInfo;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class ConstrainAsModifier extends InspectorValueInfo implements ParentDataModifier {
    public final Function1 constrainBlock;
    public final ConstraintReference scope;

    public ConstrainAsModifier(ConstraintReference scope, Function1 constrainBlock) {
        // No inspector info is recorded for this modifier.
        super(InspectableValueKt.getNoInspectorInfo());
        Intrinsics.checkNotNullParameter(constrainBlock, "constrainBlock");
        this.scope = scope;
        this.constrainBlock = constrainBlock;
    }

    @Override
    public final boolean all(Function1 block) {
        return ParentDataModifier.super.all(block);
    }

    @Override
    public final Object modifyParentData(androidx.compose.ui.unit.Density $this$createNode, Object parentData) {
        Intrinsics.checkNotNullParameter($this$createNode, "<this>");
        // The incoming parentData is dropped, so any parent data set by an earlier modifier in the
        // chain is replaced.
        return new ConstrainedNode(this.scope, this.constrainBlock);
    }

    @Override
    public final boolean equals(Object other) {
        ConstrainAsModifier constrainAsModifier = null;
        if (other instanceof ConstrainAsModifier) {
            constrainAsModifier = (ConstrainAsModifier) other;
        }
        ConstrainAsModifier constrainAsModifier2 = constrainAsModifier;
        // Any other type compares the block with null; since the constructor rejects a null block,
        // that gives false.
        return Intrinsics.areEqual(this.constrainBlock, constrainAsModifier2 != null ? constrainAsModifier2.constrainBlock : null);
    }

    @Override
    public final Object foldIn(Object initial, Function2 operation) {
        // A single element, so operation is applied exactly once, to initial and this.
        return operation.invoke(initial, this);
    }

    @Override
    public final int hashCode() {
        return this.constrainBlock.hashCode();
    }

    @Override
    public final Modifier then(Modifier other) {
        return ParentDataModifier.super.then(other);
    }
}

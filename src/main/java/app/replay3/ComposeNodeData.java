/*
 * Value holder that pairs a list of modifier hash codes with a weak reference to children; equals
 * and hashCode use both fields, and a null reference hashes as 0.
 */
package app.replay3;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
public final class ComposeNodeData {
    public final List modifierHashCodes;
    public final WeakReference childrenRef;

    public ComposeNodeData(List modifierHashCodes, WeakReference childrenRef) {
        Intrinsics.checkNotNullParameter(modifierHashCodes, "modifierHashCodes");

        this.modifierHashCodes = modifierHashCodes;
        this.childrenRef = childrenRef;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ComposeNodeData)) {
            return false;
        } else {
            if (!Intrinsics.areEqual(this.modifierHashCodes, ((ComposeNodeData) other).modifierHashCodes))
                return false;
            // WeakReference keeps Object's identity equals, so two instances match only when they
            // hold the very same WeakReference object, not merely the same referent.
            return Intrinsics.areEqual(this.childrenRef, ((ComposeNodeData) other).childrenRef);
        }
    }

    @Override
    public final int hashCode() {
        int result = modifierHashCodes.hashCode();
        // childrenRef may be null here, since the constructor does
        // not check it.
        return 31 * result + (childrenRef == null ? 0 : childrenRef.hashCode());
    }

    @Override
    public final String toString() {
        return "ComposeNodeData(modifierHashCodes=" + this.modifierHashCodes + ", childrenRef=" + this.childrenRef + ")";
    }
}

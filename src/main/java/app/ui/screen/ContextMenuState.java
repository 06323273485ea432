/*
 * Wraps a snapshot MutableState holding a context menu status, starting at Closed. Equality, hash
 * and text form all follow the current status, so they change whenever the state is written, and
 * two instances are equal while their statuses match.
 */
package app.ui.screen;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.internal.Intrinsics;

public final class ContextMenuState {
    public final MutableState state;

    public ContextMenuState() {
        androidx.compose.foundation.contextmenu.ContextMenuState.Status initialStatus = androidx.compose.foundation.contextmenu.ContextMenuState.Status.Closed.INSTANCE;
        // structuralEqualityPolicy treats writing a status equal to the current one as no change,
        // so readers are not invalidated.
        this.state = SnapshotStateKt.mutableStateOf(initialStatus, SnapshotStateKt.structuralEqualityPolicy());
    }

    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ContextMenuState)) {
            return false;
        }

        ContextMenuState contextMenuState = (ContextMenuState) other;
        // The stored status must be a ContextMenuState.Status; equals, hashCode and toString all cast it.
        androidx.compose.foundation.contextmenu.ContextMenuState.Status currentStatus = (androidx.compose.foundation.contextmenu.ContextMenuState.Status) this.state.getValue();
        androidx.compose.foundation.contextmenu.ContextMenuState.Status otherStatus = (androidx.compose.foundation.contextmenu.ContextMenuState.Status) contextMenuState.state.getValue();

        return Intrinsics.areEqual(otherStatus, currentStatus);
    }

    public int hashCode() {
        // Unlike equals, which uses the null-safe Intrinsics.areEqual, this calls hashCode on the
        // status, so the state must not hold null.
        return ((androidx.compose.foundation.contextmenu.ContextMenuState.Status) this.state.getValue()).hashCode();
    }

    public String toString() {
        return "ContextMenuState(status=" + (androidx.compose.foundation.contextmenu.ContextMenuState.Status) this.state.getValue() + ")";
    }
}

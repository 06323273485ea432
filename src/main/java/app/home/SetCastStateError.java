/*
 * MainEvent wrapping one CastError. Events compare equal when their CastError values are equal,
 * and hashCode and toString delegate to that value.
 */
package app.home;

import app.cast.CastError;

import kotlin.jvm.internal.Intrinsics;
public final class SetCastStateError implements MainEvent {
    public final CastError state;

    public SetCastStateError(CastError state) {
        // Null is rejected at construction, so the unguarded state.hashCode call cannot hit null.
        Intrinsics.checkNotNullParameter(state, "state");
        this.state = state;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetCastStateError)) {
            return false;
        }

        SetCastStateError setCast = (SetCastStateError) obj;
        // Equality is decided by CastError's own equals.
        if (!Intrinsics.areEqual(this.state, setCast.state)) {
            return false;
        }

        return true;
    }

    public final int hashCode() {
        return this.state.hashCode();
    }

    public final String toString() {
        return "SetCastStateError(state=" + this.state + ")";
    }
}

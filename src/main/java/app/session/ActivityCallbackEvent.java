/*
 * Immutable value for one activity lifecycle callback: a weak reference to the activity plus a
 * numeric callback code, with value-based equality, hashing and a readable string form.
 */
package app.session;

import app.navigation3.IntHashCombiner;

import hashing.HashCombiner;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityCallbackEvent {
    /**
     * WeakReference does not override equals or hashCode, so equality and hashing compare
     * reference objects by identity. Two events that wrap the same activity in separate
     * WeakReferences are therefore unequal.
     */
    public final WeakReference activity;
    // Lifecycle callback: 1 created, 2 started, 3 resumed, 4 paused, 5 stopped, 6 destroyed.
    public final int type;

    public ActivityCallbackEvent(WeakReference activity, int type) {
        HashCombiner.checkNotNull(type, "type");
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ActivityCallbackEvent)) {
            return false;
        }
        ActivityCallbackEvent activityCallbackEvent = (ActivityCallbackEvent)o;
        if (!Intrinsics.areEqual(this.activity, activityCallbackEvent.activity)) {
            return false;
        }
        return this.type == activityCallbackEvent.type;
    }

    @Override
    public final int hashCode() {
        return this.activity.hashCode() * 31 + IntHashCombiner.hash(this.type);
    }

    @Override
    public final String toString() {
        return "ActivityCallbackEvent(activity=" + this.activity + ", type=" + HashCombiner.nameOf(this.type) + ")";
    }
}

package dagger.hilt.android.internal.lifecycle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Hilt Android's RetainedLifecycleImpl: the lifecycle of an activity-retained component;
 * its listeners are told when the retained component is cleared (the activity finishes for good).
 */
public final class RetainedLifecycleImpl {

    /** Told once, when the retained component is cleared. */
    public interface OnClearedListener {
        void onCleared();
    }

    private final List<OnClearedListener> listeners = new ArrayList<>();
    private boolean cleared;

    public void addOnClearedListener(OnClearedListener listener) {
        if (cleared) {
            throw new IllegalStateException("There was a race between the call to add/remove an OnClearedListener and onCleared(). This can happen when posting to the Main thread from a background thread, which is not supported.");
        }
        listeners.add(listener);
    }

    public void dispatchOnCleared() {
        cleared = true;
        for (OnClearedListener listener : listeners) {
            listener.onCleared();
        }
    }
}

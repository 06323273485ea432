package dagger.hilt.android.internal.managers;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Stand-in for Hilt Android's SavedStateHandleHolder: the SavedStateHandle of an activity's retained
 * component. The activities set extras in onCreate and clear them in onDestroy; the handle is made
 * once, empty (the stand-in ComponentActivity keeps no saved-state registry to restore from).
 */
public final class SavedStateHandleHolder {
    public CreationExtras extras;
    private SavedStateHandle handle;

    public SavedStateHandle getSavedStateHandle() {
        if (handle == null) {
            handle = new SavedStateHandle();
        }
        return handle;
    }
}

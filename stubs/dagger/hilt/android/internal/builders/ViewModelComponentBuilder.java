package dagger.hilt.android.internal.builders;

import androidx.lifecycle.SavedStateHandle;

/** Stand-in for Hilt Android's builder of a view-model component. */
public interface ViewModelComponentBuilder {
    ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle);

    Object build();
}

/*
 * Base activity that joins a Brightcove player activity to Hilt. It lazily creates one activity
 * component manager and supplies Hilt's view-model factory as the default. It also fills the
 * saved-state holder's creation extras for the activity's lifetime. onCreate sets the extras after
 * the superclass has run, and onDestroy clears them again.
 */
package app.player;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.brightcove.player.appcompat.BrightcovePlayerActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class PlayerActivityBase extends BrightcovePlayerActivity implements GeneratedComponentManager {
    /**
     * Stays null unless onCreate ran under a Hilt application, so onDestroy checks it before use.
     */
    public SavedStateHandleHolder savedStateHolder;
    /**
     * volatile plus componentManagerLock give double-checked lazy creation. generatedComponent and
     * onCreate can both create the manager, but only one instance is ever stored.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public PlayerActivityBase() {
        // inject runs from the context-available callback. The injected flag makes repeated
        // callbacks do nothing.
        addOnContextAvailableListener(context -> inject());
    }

    // The activity component has no members injector for the player (ClassMapProvider injects
    // only Mobile1001Activity): its view model comes from the Hilt view-model factory below.
    protected void inject() {
        if (!injected) {
            injected = true;
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the activity's usual factory with Hilt's, so view models fall back to the wrapped
        // factory when Hilt does not provide them.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a Hilt application provides a component to attach. Under any other Application the
        // holder stays null and onDestroy skips its cleanup.
        if (getApplication() instanceof GeneratedComponentManager) {
            if (componentManager == null) {
                synchronized (componentManagerLock) {
                    if (componentManager == null) {
                        componentManager = new ActivityComponentManager(this);
                    }
                }
            }
            SavedStateHandleHolder holder = componentManager.getSavedStateHandleHolder();
            this.savedStateHolder = holder;
            // Extras are filled only when still unset, after super.onCreate, so extras set earlier
            // are kept.
            if (holder.extras == null) {
                holder.extras = getDefaultViewModelCreationExtras();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.savedStateHolder != null) {
            // Drops the creation extras at destroy so the holder keeps no reference to them past
            // this activity's life.
            this.savedStateHolder.extras = null;
        }
    }
}

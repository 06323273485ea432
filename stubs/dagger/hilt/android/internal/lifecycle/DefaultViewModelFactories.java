package dagger.hilt.android.internal.lifecycle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import android.os.Bundle;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Hilt Android's DefaultViewModelFactories: the default view-model factory of a Hilt
 * activity, made from its activity component.
 */
public final class DefaultViewModelFactories {

    /** Implemented by the activity component. */
    public interface ActivityEntryPoint {
        InternalFactoryFactory getHiltInternalFactoryFactory();
    }

    public static ViewModelProvider.Factory getActivityFactory(ComponentActivity activity,
            ViewModelProvider.Factory delegateFactory) {
        return EntryPoints.get(activity, ActivityEntryPoint.class).getHiltInternalFactoryFactory()
                .fromActivity(activity, delegateFactory);
    }

    /** The activity's view-model keys and the builder of view-model components. */
    public static final class InternalFactoryFactory {
        private final Map<Class<?>, Boolean> keySet;
        private final ViewModelComponentBuilder viewModelComponentBuilder;

        public InternalFactoryFactory(Map<Class<?>, Boolean> keySet, ViewModelComponentBuilder viewModelComponentBuilder) {
            this.keySet = keySet;
            this.viewModelComponentBuilder = viewModelComponentBuilder;
        }

        ViewModelProvider.Factory fromActivity(ComponentActivity activity, ViewModelProvider.Factory delegateFactory) {
            // Like Hilt's activity factory, the activity's intent extras are the default arguments
            // of the view models' SavedStateHandle.
            Map<String, Object> defaultArgs = new HashMap<>();
            Bundle extras = activity.getIntent() != null ? activity.getIntent().getExtras() : null;
            if (extras != null) {
                for (String key : extras.keySet()) {
                    defaultArgs.put(key, extras.get(key));
                }
            }
            return new HiltViewModelFactory(keySet, delegateFactory, viewModelComponentBuilder, defaultArgs);
        }
    }

    private DefaultViewModelFactories() {
    }
}

package app.di;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

import java.util.Map;

import mobile.app.Mobile1001Activity;

/**
 * Hilt's activity component (ActivityC): gives the activity's view-model factory its keys and
 * injects Mobile1001Activity. ClassMapProvider is the generated implementation.
 */
public abstract class GetSubscriptionState implements DefaultViewModelFactories.ActivityEntryPoint, GeneratedComponent {
    public abstract Map<Class<?>, Boolean> getViewModelKeys();

    public abstract void injectMobile1001Activity(Mobile1001Activity activity);
}

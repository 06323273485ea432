/*
 * Keeps the application's component manager and injects the application's fields once, at the
 * start of onCreate, through the component that manager supplies.
 */
package app.di;

import android.app.Application;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import mobile.app.Mobile1001Application;

/**
 * Hilt's generated base of Mobile1001Application: builds the singleton component on first use and
 * injects the application's fields before its onCreate goes on.
 */
public abstract class BaseApplication extends Application implements GeneratedComponentManagerHolder {
    private boolean injected = false;

    /**
     * The supplier builds AppSingletonComponent from this application as its context, and runs
     * when the manager first needs the component rather than at construction.
     */
    private final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(() -> new AppSingletonComponent(new ApplicationContextModule(this)));

    @Override
    public final GeneratedComponentManager<?> componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        // Injection runs before super.onCreate, so code that follows in the onCreate chain already
        // sees injected fields.
        hiltInternalInject();
        super.onCreate();
    }

    protected void hiltInternalInject() {
        // The flag stops a second call from injecting again.
        if (!injected) {
            injected = true;
            ((AppSingletonComponent) generatedComponent()).injectMobile1001Application((Mobile1001Application) this);
        }
    }
}

package dagger.hilt.android.internal.modules;

import android.app.Application;
import android.content.Context;

/**
 * Stand-in for Hilt Android's ApplicationContextModule (hilt-android is an AAR): hands the
 * application context to the singleton component.
 */
public final class ApplicationContextModule {
    private final Context applicationContext;

    public ApplicationContextModule(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public Context provideContext() {
        return applicationContext;
    }

    public Application provideApplication() {
        return (Application) applicationContext.getApplicationContext();
    }
}

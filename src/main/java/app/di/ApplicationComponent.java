/*
 * Activity-retained component that hands out two things: a builder turning an Activity into a
 * ClassMapProvider that shares this component and the singleton component, and one
 * RetainedLifecycleImpl. The lifecycle is made by HelperProvider on the first
 * getActivityRetainedLifecycle call, and later calls get that same instance back.
 */
package app.di;

import android.app.Activity;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ApplicationComponent implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    /**
     * Lets the anonymous builder below pass this component on, since plain this inside it means
     * the builder.
     */
    public final ApplicationComponent applicationComponent = this;
    public final AppSingletonComponent component;
    public Provider idHelperProvider;

    public ApplicationComponent(AppSingletonComponent component) {
        this.component = component;
        // The helper provider is wrapped by DoubleCheck.provider once, when this component is built.
        idHelperProvider = DoubleCheck.provider(new HelperProvider());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        return new ActivityComponentBuilder() {
            private Activity activity;

            @Override
            public ActivityComponentBuilder activity(Activity activity) {
                this.activity = activity;
                return this;
            }

            @Override
            public Object build() {
                // Uses whatever activity() last stored; if it was never called, null is passed on
                // to the CastController lambda.
                return new ClassMapProvider(component, applicationComponent, activity);
            }
        };
    }

    @Override
    public RetainedLifecycleImpl getActivityRetainedLifecycle() {
        return (RetainedLifecycleImpl) idHelperProvider.get();
    }
}

/*
 * Builds the activity-retained component once per view-model store from the application's
 * singleton component and keeps it in a view model; clearing that view model fires the retained
 * lifecycle. Hilt hands the activity's default creation extras to the new holder, but this stub
 * asks for the view model with empty extras and gives the holder none.
 */
package dagger.hilt.android.internal.managers;

import android.app.Application;
import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import dagger.hilt.EntryPoints;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.internal.GeneratedComponentManager;
import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

/**
 * Stand-in for Hilt Android's ActivityRetainedComponentManager: keeps the activity-retained component
 * in a view model of the activity, so it outlives configuration changes.
 */
public final class ActivityRetainedComponentManager implements GeneratedComponentManager<Object> {

    /** Implemented by the activity-retained component. */
    public interface ActivityRetainedLifecycleEntryPoint {
        RetainedLifecycleImpl getActivityRetainedLifecycle();
    }

    /** Implemented by the singleton component. */
    public interface ActivityRetainedComponentBuilderEntryPoint {
        ActivityRetainedComponentBuilder retainedComponentBuilder();
    }

    static final class ActivityRetainedComponentViewModel extends ViewModel {
        final Object component;
        final SavedStateHandleHolder savedStateHandleHolder;

        ActivityRetainedComponentViewModel(Object component, SavedStateHandleHolder savedStateHandleHolder) {
            this.component = component;
            this.savedStateHandleHolder = savedStateHandleHolder;
        }

        @Override
        protected void onCleared() {
            EntryPoints.get(component, ActivityRetainedLifecycleEntryPoint.class).getActivityRetainedLifecycle().dispatchOnCleared();
        }
    }

    private final ComponentActivity activity;
    private volatile ActivityRetainedComponentViewModel retained;
    private final Object componentLock = new Object();

    public ActivityRetainedComponentManager(ComponentActivity activity) {
        this.activity = activity;
    }

    private ActivityRetainedComponentViewModel retained() {
        if (retained == null) {
            synchronized (componentLock) {
                if (retained == null) {
                    ViewModelProvider.Factory factory = new ViewModelProvider.Factory() {
                        @Override
                        @SuppressWarnings("unchecked")
                        public <T extends ViewModel> T create(KClass<T> modelClass, CreationExtras extras) {
                            SavedStateHandleHolder holder = new SavedStateHandleHolder();
                            Application application = activity.getApplication();
                            Object component = EntryPoints.get(application, ActivityRetainedComponentBuilderEntryPoint.class)
                                    .retainedComponentBuilder().savedStateHandleHolder(holder).build();
                            return (T) new ActivityRetainedComponentViewModel(component, holder);
                        }
                    };
                    retained = ViewModelProvider.create(activity.getViewModelStore(), factory, CreationExtras.Empty.INSTANCE)
                            .get(JvmClassMappingKt.getKotlinClass(ActivityRetainedComponentViewModel.class));
                }
            }
        }
        return retained;
    }

    @Override
    public Object generatedComponent() {
        return retained().component;
    }

    public SavedStateHandleHolder getSavedStateHandleHolder() {
        return retained().savedStateHandleHolder;
    }
}

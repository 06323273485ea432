package app.di;

import app.device.DeviceModule;
import app.lifecycle.ApplicationObserver;
import app.state.MediaSessionHelper;
import app1001.common.domain.model.device.AppInfo;
import app1001.common.domain.model.device.DeviceInfo;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import mobile.app.Mobile1001Application;

/**
 * The singleton component (Hilt's SingletonC): creates each application-wide object once, injects
 * the application and builds the activity-retained components.
 */
public final class AppSingletonComponent implements ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
    public final ApplicationContextModule applicationContextModule;
    public final AppSingletonComponent component = this;
    public Provider<ApplicationObserver> applicationObserverProvider;
    public Provider<DeviceInfo> deviceInfoProvider;
    public Provider<AppInfo> appInfoProvider;
    public Provider<MediaSessionHelper> mediaSessionHelperProvider;

    public AppSingletonComponent(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
        initialize();
    }

    private void initialize() {
        applicationObserverProvider = DoubleCheck.provider(ApplicationObserver::new);
        deviceInfoProvider = DoubleCheck.provider(() -> DeviceModule.INSTANCE.provideDeviceInfo(applicationContextModule.provideContext()));
        appInfoProvider = DoubleCheck.provider(() -> DeviceModule.INSTANCE.provideAppInfo(applicationContextModule.provideContext()));
        mediaSessionHelperProvider = DoubleCheck.provider(MediaSessionHelper::new);
    }

    public MediaSessionHelper mediaSessionHelper() {
        return mediaSessionHelperProvider.get();
    }

    public void injectMobile1001Application(Mobile1001Application application) {
        application.applicationObserver = applicationObserverProvider.get();
        application.deviceInfo = deviceInfoProvider.get();
        application.appInfo = appInfoProvider.get();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedComponentBuilder() {
            @Override
            public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
                return this;
            }

            @Override
            public Object build() {
                return new ApplicationComponent(component);
            }
        };
    }
}

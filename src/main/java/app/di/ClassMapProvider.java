/*
 * Holds the per-activity object graph, built by ApplicationComponent's activity builder. It keeps
 * cached providers for the group-0 ProviderSwitch entries and a CastController for the activity
 * that is created only when first asked for. For view models it supplies a key map of 20 class
 * names and a factory whose builder creates a ViewModelScopeComponent for each SavedStateHandle.
 * It also fills Mobile1001Activity's fields from singleton providers.
 */
package app.di;

import android.app.Activity;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import app.content.CmsContentUseCase;
import app.strings.MetadataSource;

import cast.CastController;

import java.util.Map;

import mobile.app.Mobile1001Activity;

public final class ClassMapProvider extends GetSubscriptionState {
    public final AppSingletonComponent component;
    public final ApplicationComponent applicationComponent;
    public Provider instanceProviderA;
    public Provider instanceProviderB;
    public Provider movieDetailFactory;
    public Provider showDetailFactory;
    public Provider instanceProviderE;
    public Provider instanceProviderF;
    public Provider instanceProviderG;
    /** The activity's Chromecast state (the main screen's cast button and dialogs). */
    public Provider<CastController> castControllerProvider;

    public ClassMapProvider(AppSingletonComponent component, ApplicationComponent applicationComponent, Activity activity) {
        this.component = component;
        this.applicationComponent = applicationComponent;
        // DoubleCheck gives one CastController per ClassMapProvider, built on the first get with
        // the activity captured here.
        castControllerProvider = DoubleCheck.provider(() -> new CastController(activity));
        // Each switch gets group 0 and this object as parent. SingleCheck keeps the first result,
        // so repeated get calls return the same factory. Indices 2 and 3 yield InstanceProviderC
        // and InstanceProviderD, stored as movieDetailFactory and showDetailFactory.
        instanceProviderA = SingleCheck.provider(new ProviderSwitch(component, this, 0, 0));
        instanceProviderB = SingleCheck.provider(new ProviderSwitch(component, this, 1, 0));
        movieDetailFactory = SingleCheck.provider(new ProviderSwitch(component, this, 2, 0));
        showDetailFactory = SingleCheck.provider(new ProviderSwitch(component, this, 3, 0));
        instanceProviderE = SingleCheck.provider(new ProviderSwitch(component, this, 4, 0));
        instanceProviderF = SingleCheck.provider(new ProviderSwitch(component, this, 5, 0));
        SingleCheck.provider(new ProviderSwitch(component, this, 6, 0));
        instanceProviderG = SingleCheck.provider(new ProviderSwitch(component, this, 7, 0));
    }

    // Class names of the view models this component can create.
    @Override
    public final Map<Class<?>, Boolean> getViewModelKeys() {
        // Sized for the 20 entries put below.
        MapBuilder<String, Boolean> builder = MapBuilder.newMapBuilder(20);
        Boolean enabled = Boolean.TRUE;
        // Keys must be distinct, since a duplicate key would replace the earlier entry. The order follows the
        // ProviderSwitch indices 0 to 19.
        Map<String, Boolean> map = builder.put("catalog.AssetViewModel", enabled).put("app.createpassword.CreatePasswordViewModel", enabled).put("app.download.viewmodel.DownloadsViewModel", enabled).put("app.home.HomeViewModel", enabled)
                .put("subscription.ui.ManageSubscriptionViewModel", enabled).put("app.settings2.SettingsViewModel", enabled).put("app.onboarding.OnBoardingViewModel", enabled).put("otp.verification.OtpViewModel", enabled).put("app1001.common.feature.auth.otpResetPassword.OTPResetPasswordViewModel", enabled)
                .put("app.login.PasswordLoginViewModel", enabled).put("app.login.PhoneLoginViewModel", enabled).put("player.PlayerViewModel", enabled).put("app1001.common.feature.profile.ProfileViewModel", enabled).put("app.programlist.ProgramListViewModel", enabled)
                .put("app.resetpassword.ResetPasswordViewModel", enabled).put("search.SearchViewModel", enabled).put("app.splash.SplashViewModel", enabled).put("app.isp.ui.IspViewModel", enabled).put("app.subscription.SubscriptionViewModel", enabled)
                .put("app.voucher.VoucherViewModel", enabled).build();
        // LazyClassKeyMap exposes the string-keyed map as a Class-keyed one, matching view-model
        // classes by their names.
        return LazyClassKeyMap.of(map);
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // The key map is rebuilt on every call. The SavedStateHandle must be set on the builder
        // before build. Otherwise the ViewModelScopeComponent gets null, and that is the handle
        // ProviderSwitch cases 0 and 11 read.
        return new DefaultViewModelFactories.InternalFactoryFactory(getViewModelKeys(), new ViewModelComponentBuilder() {
            private SavedStateHandle savedStateHandle;

            @Override
            public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
                savedStateHandle = handle;
                return this;
            }

            @Override
            public Object build() {
                return new ViewModelScopeComponent(component, applicationComponent, savedStateHandle);
            }
        });
    }

    @Override
    public final void injectMobile1001Activity(Mobile1001Activity activity) {
        // The device type is copied once at injection time, not tracked afterwards.
        activity.deviceType = component.deviceInfoProvider.get().getType();
        activity.appInfo = component.appInfoProvider.get();
        // DoubleCheck.lazy delays creating the catalog until the activity first calls get, and
        // then keeps it.
        activity.catalog = DoubleCheck.lazy(component.catalogProvider);
        // A new use case is built around the CMS repository for each injected activity.
        activity.getApplicationConfiguration = new CmsContentUseCase(component.cmsRepository());
        activity.metadataSource = (MetadataSource) component.metadataSourceProvider.get();
        activity.configurationLoader = component.appConfigRepositoryProvider.get();
    }
}

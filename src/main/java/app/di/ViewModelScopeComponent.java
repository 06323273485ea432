/*
 * Builds one view model's scope around its SavedStateHandle and answers the factory's request for
 * providers with a map from class name to provider. Each provider pairs the application component
 * with this scope and the name's position in the key list, and it builds its view model only when
 * invoked.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;

import java.util.Map;

import javax.inject.Provider;

/**
 * Hilt's view-model component (ViewModelC): one per view model made by the activity's factory. It
 * holds that view model's SavedStateHandle and hands out the 20 view-model providers, in the order of
 * ClassMapProvider.getViewModelKeys().
 */
public final class ViewModelScopeComponent implements HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    /**
     * The application-wide component that every provider here receives.
     */
    public final AppSingletonComponent component;
    public final ApplicationComponent applicationComponent;
    /**
     * The handle belonging to the single view model this component serves.
     */
    public final SavedStateHandle savedStateHandle;

    public ViewModelScopeComponent(AppSingletonComponent component, ApplicationComponent applicationComponent,
            SavedStateHandle savedStateHandle) {
        this.component = component;
        this.applicationComponent = applicationComponent;
        this.savedStateHandle = savedStateHandle;
    }

    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // Position in this array is the index passed to each provider, so reordering or inserting
        // a name changes which view model a key builds; keys[3], app.home.HomeViewModel, gets
        // index 3.
        String[] keys = {"catalog.AssetViewModel", "app.createpassword.CreatePasswordViewModel", "app.download.viewmodel.DownloadsViewModel", "app.home.HomeViewModel", "subscription.ui.ManageSubscriptionViewModel", "app.settings2.SettingsViewModel", "app.onboarding.OnBoardingViewModel", "otp.verification.OtpViewModel", "app1001.common.feature.auth.otpResetPassword.OTPResetPasswordViewModel",
                "app.login.PasswordLoginViewModel", "app.login.PhoneLoginViewModel", "player.PlayerViewModel", "app1001.common.feature.profile.ProfileViewModel", "app.programlist.ProgramListViewModel", "app.resetpassword.ResetPasswordViewModel", "search.SearchViewModel", "app.splash.SplashViewModel", "app.isp.ui.IspViewModel", "app.subscription.SubscriptionViewModel", "app.voucher.VoucherViewModel"};
        // Sized to the key count, 20 here.
        MapBuilder<String, Provider<ViewModel>> builder = MapBuilder.newMapBuilder(keys.length);
        // Every call builds a new map with new provider objects.
        for (int index = 0; index < keys.length; index++) {
            // Group 1: the view-model table of ProviderSwitch.
            builder.put(keys[index], (Provider) new ProviderSwitch(component, this, index, 1));
        }
        // The keys are class names as strings, and LazyClassKeyMap matches Class lookups by name,
        // so building the map loads none of these classes.
        return LazyClassKeyMap.of(builder.build());
    }
}

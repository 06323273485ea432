/*
 * Hosts the mobile Compose UI and starts Cast playback. onCreate sets up the splash screen, logs
 * the launch, fixes the orientation by device type, builds the Cast media options, moves the
 * launch intent into intentState and sets the content. Later intents from onNewIntent go into the
 * same state flow, so the UI reads intents from one place. playVideo combines the current CMS
 * configuration with the token to build Cast custom data and a request config, then looks the
 * video up in the Brightcove catalog.
 */
package mobile.app

import android.content.Intent
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat

import app1001.common.domain.model.Media
import app1001.common.domain.model.device.AppInfo
import app1001.common.domain.model.device.DeviceType

import app.cast.CastCustomData
import app.content.CmsContentUseCase
import app.device.InstallChecks
import app.di.BaseActivity
import app.di.ClassMapProvider
import app.di.PlayerSetupAction
import app.di.VideoFoundListener
import app.home.HomeViewModel
import app.home.LogAppLaunch
import app.settings.AppConfigRepository
import app.strings.MetadataSource
import app.ui.lambda2.ComposeLambda
import cast.CastController

import com.brightcove.player.edge.Catalog
import com.brightcove.player.network.HttpRequestConfig
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.cast.framework.media.NotificationOptions
import com.google.firebase.messaging.FirebaseMessaging
import com.mk.modi.line

import tv.accedo.vdk.chromecast.CastOptionsProvider

import kotlinx.coroutines.flow.MutableStateFlow

import dagger.Lazy

import mobile.app.ui.cast.AlsharCastExpandedActivity

class Mobile1001Activity : BaseActivity() {
    /**
     * These lateinit fields must be assigned before they are read; deviceType is read in onCreate,
     * and reading any of them unassigned throws.
     */
    lateinit var deviceType: DeviceType
    lateinit var appInfo: AppInfo
    /**
     * The Catalog is only created on the first get(), which happens in playVideo.
     */
    lateinit var catalog: Lazy<Catalog>
    lateinit var getApplicationConfiguration: CmsContentUseCase
    lateinit var metadataSource: MetadataSource
    lateinit var configurationLoader: AppConfigRepository

    val viewModel: HomeViewModel by viewModels()

    /**
     * Starts as null, then takes the launch intent in onCreate and each later intent from
     * onNewIntent.
     */
    val intentState = MutableStateFlow<Intent?>(null)

    /**
     * Built on first access by PlayerSetupAction, which is given this activity and selector 0.
     */
    val component: ClassMapProvider by lazy(PlayerSetupAction(this, 0))

    /**
     * Registered during construction because registerForActivityResult must be called before the
     * activity starts; the empty callback drops every result.
     */
    val castResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultCallback { }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        line.kr(this)
        // The splash screen library needs installSplashScreen to run before super.onCreate.
        installSplashScreen()
        super.onCreate(savedInstanceState)

        // This runs on every onCreate, so a recreated activity logs the launch again.
        viewModel.onEvent(LogAppLaunch.INSTANCE)

        // With true, content stays inside the system bar insets instead of drawing edge to edge.
        WindowCompat.setDecorFitsSystemWindows(window, true)

        // The platform orientation value 1 is portrait, so phones are locked upright; -1 leaves
        // other device types unspecified.
        when (deviceType) {
            DeviceType.Mobile -> requestedOrientation = 1
            else -> requestedOrientation = -1
        }

        // Both the Cast notification and the expanded controller open AlsharCastExpandedActivity.
        // The built options are assigned through the CastOptionsProvider class rather than through
        // an instance.
        val castMediaOptionsBuilder = CastMediaOptions.Builder()
        castMediaOptionsBuilder.setImagePicker(CastOptionsProvider.g)
        val notificationOptionsBuilder = NotificationOptions.Builder()
        notificationOptionsBuilder.setTargetActivityClassName(AlsharCastExpandedActivity::class.java.name)
        castMediaOptionsBuilder.setNotificationOptions(notificationOptionsBuilder.build())
        castMediaOptionsBuilder.setExpandedControllerActivityClassName(AlsharCastExpandedActivity::class.java.name)
        CastOptionsProvider.h = castMediaOptionsBuilder.build()
        CastOptionsProvider.d = false

        // Hand the launch intent over to the state flow and clear it from the activity
        do {
            // The compare-and-set retries only if another writer changed the value between the
            // read and the set.
            val current = intentState.value
        } while (!intentState.compareAndSet(current, intent))
        // After this, getIntent() returns null, so the launch intent can only be read from
        // intentState.
        intent = null

        // The content is a ComposeLambda with this activity and selector 19. 330429133 is its
        // group key, and true marks it as tracked for recomposition.
        setContent(
            null,
            composableLambdaInstance(
                330429133,
                true,
                ComposeLambda(this, 19)
            ) as @Composable () -> Unit
        )

        // Only debuggable installs request the messaging token, and the completion listener
        // ignores the result.
        if (InstallChecks.isDebuggable(this)) {
            FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(OnCompleteListener { })
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // This uses the same handoff as onCreate, but the activity's own intent is left unchanged
        // here.
        do {
            val current = intentState.value
        } while (!intentState.compareAndSet(current, intent))
    }

    fun playVideo(
        castController: CastController,
        media: Media,
        authorizationToken: String?
    ) {
        // The account id and policy key come from the current configuration; a null token is
        // passed into the custom data as it is.
        val config = (getApplicationConfiguration as CmsContentUseCase).currentConfiguration()
        val customDataBuilder = CastCustomData.Builder(this)
        customDataBuilder.brightcoveAccountId = config.brightcoveAccountId
        customDataBuilder.policyKey = config.brightcovePolicyKey
        customDataBuilder.token = authorizationToken
        customDataBuilder.applicationId = appInfo.applicationId
        val customData = CastCustomData(customDataBuilder)
        val uri = (getApplicationConfiguration as CmsContentUseCase).currentConfiguration().deliveryRuleId
        val builder = HttpRequestConfig.Builder()
        // An empty delivery rule id adds no query parameter; "abc" is sent as config_id=abc.
        if (uri.isNotEmpty())
            builder.addQueryParameter(
                "config_id",
                uri
            )
        // The authorization token is only set on the request when one is given.
        if (authorizationToken != null)
            builder.setBrightcoveAuthorizationToken(authorizationToken)
        val requestConfig = builder.build()
        // The video found for the asset id goes to VideoFoundListener together with the media, the
        // cast controller and the custom data built above.
        catalog.get().findVideoByID(
            media.asset.id,
            requestConfig,
            VideoFoundListener(
                this,
                media,
                castController,
                customData
            )
        )
    }

    companion object {
        @JvmField
        val INITIAL_INDEX = 0
    }
}

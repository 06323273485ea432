package mobile.app

import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels

import app1001.common.domain.model.Media
import app1001.common.domain.model.device.AppInfo
import app1001.common.domain.model.device.DeviceType

import app.config.ConfigurationLoader
import app.config.ConfigurationProvider
import app.content.AppRepository
import app.di.BaseActivity
import app.di.PlayerSetupAction
import app.di.VideoFoundListener
import app.home.HomeViewModel
import app.home.LogAppLaunch
import app.strings.MetadataSource
import app.ui.lambda2.ComposeLambda
import cast.CastController

import com.brightcove.player.edge.Catalog
import com.brightcove.player.network.HttpRequestConfig
import com.google.android.gms.cast.framework.media.CastMediaOptions
import com.google.android.gms.cast.framework.media.NotificationOptions
import com.google.firebase.messaging.FirebaseMessaging
import com.mk.modi.line

import tv.accedo.vdk.chromecast.CastOptionsProvider

import mobile.app.ui.cast.AlsharCastExpandedActivity

class Mobile1001Activity : BaseActivity() {
    lateinit var deviceType: DeviceType
    lateinit var appInfo: AppInfo
    lateinit var catalog: fd.a<Catalog>
    lateinit var getApplicationConfiguration: ConfigurationProvider
    lateinit var metadataSource: MetadataSource
    lateinit var configurationLoader: ConfigurationLoader

    val viewModel: HomeViewModel by viewModels()

    /**
     * Holds null until onCreate hands over the launch intent.
     */
    val intentState = bk.f0_2.k(null)

    val component by lazy(PlayerSetupAction(this, 0))

    val castResultLauncher = registerForActivityResult(
        j.c_2(0),
        com.google.gson.internal.a(9)
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        line.kr(this)
        y3.d_2(this).a.a()
        super.onCreate(savedInstanceState)

        viewModel.handleEvent(LogAppLaunch)

        kotlin.jvm.internal.k_2.X1(window, true)

        when (deviceType) {
            // Phones are locked to portrait (1); other device types use unspecified (-1), so the
            // system picks.
            DeviceType.Mobile -> requestedOrientation = 1
            else -> requestedOrientation = -1
        }

        // Both the cast notification and the expanded controller open AlsharCastExpandedActivity.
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
            // Compare-and-set retry: if another writer changes the value between read and set,
            // read again.
            val current = intentState.value
        } while (!intentState.h(current, intent))
        // getIntent() now returns null, so the launch intent is reachable only through the flow.
        intent = null

        g.f_2.a(
            this,
            e1.b_2(
                330429133,
                ComposeLambda(this, 19),
                true
            )
        )

        if (n5.i_2.i0(this)) {
            FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(com.google.android.exoplayer2.offline.c_2())
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent is not called here; the new intent reaches consumers only through the flow.
        do {
            val current = intentState.value
        } while (!intentState.h(current, intent))
    }

    fun playVideo(
        castController: CastController,
        media: Media,
        authorizationToken: String?
    ) {
        val config = (getApplicationConfiguration as AppRepository).a()
        val customDataBuilder = nb.b_2(this)
        customDataBuilder.a = config.brightcoveAccountId
        customDataBuilder.b = config.brightcovePolicyKey
        customDataBuilder.e = authorizationToken
        customDataBuilder.d = appInfo.applicationId
        val customData = nb.c_2(customDataBuilder)
        // An empty delivery rule id leaves config_id off the request.
        val uri = (getApplicationConfiguration as AppRepository).a().deliveryRuleId
        val builder = HttpRequestConfig.Builder()
        if (uri.isNotEmpty())
            builder.addQueryParameter(
                "config_id",
                uri
            )
        // Without a token no authorization header is set, and the custom data carries null.
        if (authorizationToken != null)
            builder.setBrightcoveAuthorizationToken(authorizationToken)
        val requestConfig = builder.build()
        // The result goes to VideoFoundListener, which receives the media, cast controller and
        // custom data.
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

package app.analytics.plugin

import analytics.Analytics
import android.content.Context
import app.masking.EventMasker
import app.replay.PluginType
import app.replay.ReplayPluginBase
import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import com.amplitude.android.Timeline
import com.amplitude.android.sessionreplay.config.PrivacyConfig

class SessionReplayPlugin(
    val sampleRate: Number,
    val enabled: Boolean = true,
    val instanceName: String? = null,
    val sampleSize: Int? = null,
    val idleTimeout: Int? = null,
    val eventMasker: EventMasker = EventMasker(),
    val privacyConfig: PrivacyConfig = PrivacyConfig(),
    val autoStart: Boolean = true,
) : ReplayPluginBase() {
    override lateinit var amplitude: Analytics

    override val type: PluginType = PluginType.Destination

    lateinit var sessionReplay: AmplitudeSessionReplay
    private lateinit var androidConfiguration: Configuration

    override fun setup(amplitude: Analytics) {
        super.setup(amplitude)
        this.amplitude = amplitude
        // Both casts throw ClassCastException unless the client is the Android Amplitude with an
        // Android Configuration.
        val androidAmplitude = amplitude as Amplitude
        androidConfiguration = amplitude.configuration as Configuration

        val apiKey: String = androidConfiguration.apiKey
        val context: Context = androidConfiguration.context
        // The device id can still be null at this point, so an empty string is passed until the
        // job-completion callback below sets it again.
        val deviceId = amplitude.deviceId() ?: ""
        val sessionId = (androidAmplitude.timeline as Timeline).sessionId
        val sampleRate = this.sampleRate
        val storage = amplitude.storage
        sessionReplay = AmplitudeSessionReplay(
            apiKey,
            context,
            deviceId,
            sessionId,
            androidConfiguration.optOut,
            sampleRate,
            storage,
            enabled,
            androidConfiguration.serverZone,
            instanceName,
            sampleSize,
            idleTimeout,
            eventMasker,
            privacyConfig,
            autoStart
        )

        // Added only after sessionReplay is built, because the enrichment plugin takes that
        // instance.
        this.amplitude.addPlugin(
            SessionReplayEnrichmentPlugin(
                sessionReplay
            )
        )

        // Passes the device id on to the replay once the job completes
        this.amplitude.job.invokeOnCompletion {
            sessionReplay.setDeviceId(amplitude.deviceId() ?: "")
        }
    }

    /**
     * Throws if called before setup, since sessionReplay is lateinit and only setup assigns it.
     */
    override fun flush() {
        sessionReplay.flush()
    }

}

/*
 * Connects an Amplitude Android client to session replay: setup reads the API key, context, device
 * and session ids and opt-out flag from the client's configuration, builds an
 * AmplitudeSessionReplay from them plus the constructor options, and registers an enrichment
 * plugin that shares that replay. The device id is read again once the client finishes building,
 * and flush passes straight to the replay. setup must run before flush or any read of
 * sessionReplay.
 */
package app.analytics.plugin

import android.content.Context
import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import com.amplitude.android.Timeline
import com.amplitude.android.sessionreplay.config.PrivacyConfig
import com.amplitude.android.sessionreplay.internal.InternalOptions
import com.amplitude.core.platform.DestinationPlugin
import com.amplitude.core.platform.Plugin

class SessionReplayPlugin(
    val sampleRate: Number,
    val enabled: Boolean = true,
    val serverUrl: String? = null,
    val bandwidthLimitBytes: Int? = null,
    val storageLimitMB: Int? = null,
    val internalOptions: InternalOptions = InternalOptions(),
    val privacyConfig: PrivacyConfig = PrivacyConfig(),
    val autoStart: Boolean = true,
) : DestinationPlugin() {
    override lateinit var amplitude: com.amplitude.core.Amplitude

    override val type: Plugin.Type = Plugin.Type.Destination

    /**
     * Set only in setup; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var sessionReplay: AmplitudeSessionReplay
    private lateinit var androidConfiguration: Configuration

    override fun setup(amplitude: com.amplitude.core.Amplitude) {
        super.setup(amplitude)
        this.amplitude = amplitude
        // Both casts throw ClassCastException unless the client is the Android Amplitude with an
        // Android Configuration.
        val androidAmplitude = amplitude as Amplitude
        androidConfiguration = amplitude.configuration as Configuration

        val apiKey: String = androidConfiguration.apiKey
        val context: Context = androidConfiguration.context
        // A missing device id becomes an empty string here and is replaced once building
        // completes.
        val deviceId = amplitude.getDeviceId() ?: ""
        val sessionId = (androidAmplitude.timeline as Timeline).sessionId
        val sampleRate = this.sampleRate
        val logger = amplitude.logger
        sessionReplay = AmplitudeSessionReplay(
            apiKey,
            context,
            deviceId,
            sessionId,
            androidConfiguration.optOut,
            sampleRate,
            logger,
            enabled,
            androidConfiguration.serverZone,
            serverUrl,
            bandwidthLimitBytes,
            storageLimitMB,
            internalOptions,
            privacyConfig,
            autoStart
        )

        this.amplitude.add(
            SessionReplayEnrichmentPlugin(
                sessionReplay
            )
        )

        // Passes the device id on to the replay once the job completes
        this.amplitude.isBuilt.invokeOnCompletion {
            sessionReplay.deviceId = amplitude.getDeviceId() ?: ""
        }
    }

    override fun flush() {
        sessionReplay.flush()
    }

}

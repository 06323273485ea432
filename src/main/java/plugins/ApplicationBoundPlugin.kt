package plugins

import android.app.Application
import app.tracking.AnalyticsEvent
import app.tracking.Tracker
import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import app.analytics.plugin.SessionReplayPlugin

/**
 * The Amplitude destination of the tracker group: [start] builds the Amplitude Android client for
 * the application, with the session-replay plugin, and every tracked event goes to it.
 * The upload URL is a setting (a system property) that defaults to the stand-in backend's
 * (`backend.url`), and so does the replay's; the library's and the
 * replay's remote configuration, which only an outside host serves, is not fetched.
 */
class ApplicationBoundPlugin(val application: Application) : Tracker {
    lateinit var amplitude: Amplitude

    /** No client is built without an API key. */
    override fun shouldStart(): Boolean = apiKey().isNotEmpty()

    override fun start() {
        val configuration = Configuration(apiKey(), application)
        configuration.serverUrl = System.getProperty(SERVER_URL, System.getProperty("backend.url", "http://127.0.0.1:8080") + "/2/httpapi")
        configuration.enableAutocaptureRemoteConfig = false
        amplitude = Amplitude(configuration)
        // Every session is recorded (sample rate 1).
        val backend = System.getProperty("backend.url", "http://127.0.0.1:8080")
        amplitude.add(SessionReplayPlugin(1, enabled = false, serverUrl = "$backend/amplitude/sessions/v2/track"))
    }

    /** Events that reach a tracker that was never started are dropped. */
    override fun track(event: AnalyticsEvent) {
        if (::amplitude.isInitialized) {
            amplitude.track(event.name, event.properties())
        }
    }

    /** Every mode asks Amplitude to upload what it holds. */
    override fun dispatch(mode: Int) {
        if (::amplitude.isInitialized) {
            amplitude.flush()
        }
    }

    private fun apiKey(): String = System.getProperty(API_KEY, "local")

    companion object {
        const val API_KEY = "analytics.amplitude.apiKey"
        const val SERVER_URL = "analytics.amplitude.serverUrl"
    }
}

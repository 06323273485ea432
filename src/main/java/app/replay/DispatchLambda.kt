/*
 * Builds log-message text for the session replay SDK on demand: each instance stores a selector
 * and two captured arguments, and invoke casts those arguments to the types its kind expects and
 * formats one message. Selectors other than 1 to 4 give null.
 */
package app.replay

import android.webkit.WebView
import app.replay3.MetaEvent
import app.replay3.SimpleResponse
import com.amplitude.android.sessionreplay.SessionReplay
import com.amplitude.android.sessionreplay.config.ConfigManager
import kotlin.jvm.internal.Lambda

/**
 * Shared lambda body of the session-replay SDK's log messages; [selector] picks the message for the
 * two captured arguments. The kinds that R8 merged in from kotlin-reflect, kotlinx.serialization,
 * ktor and a replay recorder (0 and 5-28) stand unchanged in DispatchLambdaInternals.
 */
class DispatchLambda(
    val selector: Int,
    val firstArg: Any?,
    val secondArg: Any?,
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Maps to kind 4 with the label first and the manager second, the order the casts in case 4
     * expect.
     */
    constructor(manager: ConfigManager, label: String) : this(4, label, manager)

    /**
     * Each branch casts without checks, so arguments that do not match the selector's kind throw
     * ClassCastException when the message is built.
     */
    override fun invoke(): Any? = when (selector) {
        1 -> {
                val event = secondArg as MetaEvent
                "Created meta event ${(firstArg as SessionReplay).gson.toJson(event)}"
            }
        2 -> {
                val body = secondArg as SimpleResponse
                // The event count is the size of the uploaded list, while the byte figure is read
                // from the response body.
                val count = (firstArg as List<*>).size
                "Uploaded $count rrweb events, ${body.body} bytes uploaded."
            }
        3 -> {
                val scriptId = secondArg as String
                val webView = firstArg as WebView
                "[WebView] Injected rrweb script into ${webView.url}: $scriptId"
            }
        4 -> {
                val label = firstArg as String
                val config = secondArg as ConfigManager
                // Keeps only the last four characters behind a fixed prefix, so a key ending in
                // "wxyz" prints as "****wxyz". A key shorter than four characters is shown in
                // full, and a null key prints as "null".
                val maskedApiKey = config.apiKey?.let { "****" + it.toString().takeLast(4) }
                """
                -------------------------------------------
                $label
                  configSource: ${config.configSource}
                  apiKey: $maskedApiKey
                  optOut: ${config.optOut}
                  enableRemoteConfig: ${config.enableRemoteConfig}
                  captureEnabled: ${config.sessionReplayConfig.samplingConfig?.captureEnabled}
                  sampleRate: ${config.sessionReplayConfig.samplingConfig?.sampleRate}
                  maskLevel: ${config.sessionReplayConfig.privacyConfig?.maskLevel}
                -------------------------------------------
            """.trimIndent()
            }
        else -> null
    }
}

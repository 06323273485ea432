package app.replay3

import android.webkit.WebView
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection

/**
 * The session-replay SDK's capture log messages that R8 merged into app/task/TaskRunner (kinds 24
 * and 28 there, the same here); [target] is the captured value.
 */
class CaptureLogMessage(val target: Any?, val kind: Int) : Lambda<Any?>(0), () -> Any? {

    override fun invoke(): Any? {
        when(kind) {
            24 -> return  "[WebView] Going to inject rrweb: " + (target as WebView).url;
            28 -> return  "View is not visible. Skipping. " + Reflection.getOrCreateKotlinClass((target as ViewTarget).targetView.javaClass).simpleName;
            else -> return null
        }
    }
}

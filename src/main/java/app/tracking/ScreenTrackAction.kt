package app.tracking

import androidx.compose.runtime.DisposableEffectScope
import kotlin.jvm.internal.Lambda

internal class ScreenTrackAction(val title: String, val type: String, val kind: Int) :
    Lambda<Any?>(1), (Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(o: Any?): Any? = when (kind) {
        0 -> {
            // Any other argument type throws ClassCastException.
            val event = o as AnalyticsEvent
            event.name = "screen.view"
            event.put("screenTitle", title)
            event.put("screenType", type)
            Unit
        }
        1 -> {
            EventBus.trackers
                .trackEvent(ScreenTrackAction(title, type, 0) as (AnalyticsEvent) -> Unit)
            (o as DisposableEffectScope).onDispose { }
        }
        // Kinds 2 to 6 are kotlin-reflect's own lambdas that R8 merged into this class; they
        // stand in ScreenTrackActionInternals.kt, and nothing in the app creates them.
        else -> Unit
    }
}

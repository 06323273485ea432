package app.tracking

import bo.ServiceLocator
import kotlin.jvm.internal.Lambda
import qi.i_2
import qi.o_2
import app.navigation3.w1_2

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
            ServiceLocator.analytics()
                .trackEvent(ScreenTrackAction(title, type, 0) as (AnalyticsEvent) -> Unit)
            w1_2(4)
        }
        else -> trackScreen(o as o_2)
    }

    /**
     * Kinds 2 to 6 each have their own call sequence. Every other kind falls to the last branch.
     */
    private fun trackScreen(o: o_2) {
        when (kind) {
            2 -> {
                o.a(title, i_2.b)
                o.a(type, i_2.b, i_2.b, i_2.a, i_2.a)
                o.c(title, i_2.a)
            }
            3 -> {
                o.a(title, i_2.b)
                o.a(type, i_2.b, i_2.b, i_2.b)
                o.c(title, i_2.b)
            }
            4 -> {
                o.a(title, i_2.b)
                o.a(type, i_2.b, i_2.b, i_2.c, i_2.a)
                o.c(title, i_2.a)
            }
            5 -> {
                o.a(title, i_2.b)
                o.a(title, i_2.c)
                o.a(type, i_2.b, i_2.c, i_2.c, i_2.a)
                o.c(title, i_2.a)
            }
            6 -> {
                o.a(title, i_2.c)
                o.c(type, i_2.b, i_2.c)
            }
            else -> {
                o.a(title, i_2.a)
                o.c(type, i_2.b, i_2.c)
            }
        }
    }
}

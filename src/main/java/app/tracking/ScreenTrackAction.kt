@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.tracking

import bo.ServiceLocator
import kotlin.jvm.internal.Lambda
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.NOT_NULLABLE
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.NOT_PLATFORM
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.NULLABLE
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.SignatureEnhancementBuilder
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
        else -> trackScreen(o as SignatureEnhancementBuilder.ClassEnhancementBuilder.FunctionEnhancementBuilder)
    }

    /**
     * Kinds 2 to 6 each have their own call sequence. Every other kind falls to the last branch.
     */
    private fun trackScreen(o: SignatureEnhancementBuilder.ClassEnhancementBuilder.FunctionEnhancementBuilder) {
        when (kind) {
            2 -> {
                o.parameter(title, NOT_PLATFORM)
                o.parameter(type, NOT_PLATFORM, NOT_PLATFORM, NULLABLE, NULLABLE)
                o.returns(title, NULLABLE)
            }
            3 -> {
                o.parameter(title, NOT_PLATFORM)
                o.parameter(type, NOT_PLATFORM, NOT_PLATFORM, NOT_PLATFORM)
                o.returns(title, NOT_PLATFORM)
            }
            4 -> {
                o.parameter(title, NOT_PLATFORM)
                o.parameter(type, NOT_PLATFORM, NOT_PLATFORM, NOT_NULLABLE, NULLABLE)
                o.returns(title, NULLABLE)
            }
            5 -> {
                o.parameter(title, NOT_PLATFORM)
                o.parameter(title, NOT_NULLABLE)
                o.parameter(type, NOT_PLATFORM, NOT_NULLABLE, NOT_NULLABLE, NULLABLE)
                o.returns(title, NULLABLE)
            }
            6 -> {
                o.parameter(title, NOT_NULLABLE)
                o.returns(type, NOT_PLATFORM, NOT_NULLABLE)
            }
            else -> {
                o.parameter(title, NULLABLE)
                o.returns(type, NOT_PLATFORM, NOT_NULLABLE)
            }
        }
    }
}

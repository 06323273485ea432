/*
 * Picks one small behavior by the index fixed at construction. It can set a navigation argument's
 * type and default, check a value's type, track favorites-page entry as a disposable effect, or
 * name an analytics event. Each branch casts the argument without checking, so a wrong type
 * throws.
 */
package app.navigation.setup

import androidx.compose.runtime.DisposableEffectScope
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import androidx.compose.ui.text.input.TextFieldValue
import app.tracking.AnalyticsEvent
import app.tracking.EventBus

/**
 * Shared lambda. Dispatches on [index] to the matching navigation argument setup, tracking event,
 * favorites page effect or no-op callback.
 */
class NavSetupLambda(private val index: Int) : (Any?) -> Any {
    fun applyNavArgument(builder: NavArgumentBuilder) {
        when {
            // Only indexes 1, 4, 7 and 25 become string arguments defaulting to ""; every other
            // index routed here gets a Boolean defaulting to false.
            index in listOf(1, 4, 7, 25) -> { builder.type = NavType.StringType; builder.defaultValue = "" }
            else -> { builder.type = NavType.BoolType; builder.defaultValue = false }
        }
    }

    fun ignoreValue(value: TextFieldValue) {}

    /**
     * Indexes reaching here other than 17, 18, 22, 26 and 28 name the event skip-button.click.
     */
    fun setTrackingName(event: AnalyticsEvent) {
        event.name = when (index) {
            17 -> "svod_invalid_otp"
            18 -> "svod_confirm_otp"
            22 -> "svod_begin_phone_entry"
            26 -> "favorites.enter-page"
            28 -> "goback-button.click"
            else -> "skip-button.click"
        }
    }

    override fun invoke(arg: Any?): Any {
        when (index) {
            in 0..13, 25 -> applyNavArgument(arg as NavArgumentBuilder)
            14, 21, 23, 24 -> ignoreValue(arg as TextFieldValue)
            // The results of these casts are dropped, and invoke returns Unit.
            15, 19 -> arg as String
            16, 20 -> (arg as Number).toInt()
            27 -> {
                val scope = arg as DisposableEffectScope
                EventBus.trackers.trackEvent(FAVORITES_ENTER_PAGE)
                // Tracking happens once, when the effect starts; the returned dispose result does
                // nothing when the effect leaves.
                return scope.onDispose { }
            }
            else -> setTrackingName(arg as AnalyticsEvent)
        }
        return Unit
    }

    companion object {
        /** Names the tracked event "favorites.enter-page". */
        val FAVORITES_ENTER_PAGE = NavSetupLambda(26)
    }
}

/*
 * A shared one-argument function whose body is picked by switch, and the companion holds one
 * instance for each value from 0 to 29. The untyped invoke casts its argument to the type its mode
 * expects. Some modes only check the type and return Unit, genre modes return the genre name, and
 * integer modes go through the Int invoke. The remaining modes build a calendar view, set
 * constraints, fill a placeholder list, test a route, return null, or name an analytics event
 * through trackEvent. A wrong argument type makes the cast throw.
 */
package app.player

import android.content.Context
import android.view.ContextThemeWrapper
import android.widget.CalendarView
import androidx.compose.foundation.lazy.LazyListScope
import androidx.constraintlayout.compose.ConstrainScope
import androidx.navigation.NavBackStackEntry
import app.placeholder.LoadingPlaceholders
import app.tracking.AnalyticsEvent
import app1001.common.domain.model.Asset
import app1001.common.domain.model.Genre
import app1001.common.domain.model.cms.Container
import app1001.common.domain.model.cms.Option
import kotlin.jvm.internal.Lambda
import tv.app1001.android.R

/** Shared one-argument lambda whose body is selected by [switch]. */
class SwitchLambda(val switch: Int) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Only modes 2, 5, 18 to 21 and 27 to 29 reach here from invoke. Mode 29 falls to the else
     * branch and gets voucher_selected, the same name as 28.
     */
    fun trackEvent(track: AnalyticsEvent) {
        when (switch) {
            2 -> track.name = "goback-button.click"
            5 -> track.name = "subtitles.click"
            18 -> track.name = "manage_sub_redeem_voucher"
            19 -> track.name = "manage_sub_restore_subscription"
            20 -> track.name = "manage_sub_restore_subscription_success"
            21 -> track.name = "manage_sub_restore_subscription_network_failure"
            27 -> track.name = "open_plans_page"
            28 -> track.name = "voucher_selected"
            else -> track.name = "voucher_selected"
        }
    }

    fun genreToLabel(genre: Genre): CharSequence {
        return genre.name
    }

    /**
     * Mode 24 negates and then halves, truncating toward zero, so 7 gives -3. Modes 6 and 7 return
     * the value unchanged, and any other mode negates it, so 25 turns 7 into -7. Negating
     * Int.MIN_VALUE overflows back to Int.MIN_VALUE.
     */
    fun invoke(p1: Int): Int {
        return when (switch) {
            24 -> -p1 / 2
            7, 6 -> p1
            else -> -p1
        }
    }

    override fun invoke(p1: Any?): Any? {
        return when (switch) {
            // These modes only cast the argument, so a wrong type throws, and otherwise they
            // return Unit.
            0, 3 -> {
                p1 as Boolean
                Unit
            }
            1 -> {
                (p1 as Number).toFloat()
                Unit
            }
            4, 8, 9, 10 -> genreToLabel(p1 as Genre)
            6, 7, 24, 25 -> invoke((p1 as Number).toInt())
            11 -> {
                // Pins the top, end and bottom edges to the parent and leaves the start edge
                // unconstrained.
                val scope = p1 as ConstrainScope
                val parent = scope.parent
                scope.top.linkTo(parent.top)
                scope.end.linkTo(parent.end)
                scope.bottom.linkTo(parent.bottom)
                Unit
            }
            // The argument must be a Context, and the calendar is themed through a wrapper that
            // uses the CalenderViewCustom style.
            12 -> CalendarView(ContextThemeWrapper(p1 as Context, R.style.CalenderViewCustom))
            13 -> {
                (p1 as LazyListScope).items(10, itemContent = LoadingPlaceholders.itemContent)
                Unit
            }
            14 -> {
                p1 as Asset
                Unit
            }
            15 -> {
                p1 as Container
                Unit
            }
            16 -> {
                // A null route becomes the text null, which matches neither word. The test is
                // case-sensitive, so a route containing movie returns true and one containing
                // Movie does not.
                val route = (p1 as NavBackStackEntry).destination.route.toString()
                route.contains("show", false) || route.contains("movie", false)
            }
            // Returns null without reading the argument.
            17, 26 -> null
            22, 23 -> {
                p1 as Option
                Unit
            }
            else -> {
                trackEvent(p1 as AnalyticsEvent)
                Unit
            }
        }
    }

    companion object {
        /**
         * There is one instance per switch value, and each name describes what its mode does in
         * invoke or trackEvent.
         */
        val BOOLEAN_RESULT_FIRST: SwitchLambda = SwitchLambda(0)
        val FLOAT_RESULT: SwitchLambda = SwitchLambda(1)
        val GO_BACK_CLICK: SwitchLambda = SwitchLambda(2)
        val BOOLEAN_RESULT_SECOND: SwitchLambda = SwitchLambda(3)
        val GENRE_NAME_FIRST: SwitchLambda = SwitchLambda(4)
        val SUBTITLES_CLICK: SwitchLambda = SwitchLambda(5)
        val IDENTITY_INT_FIRST: SwitchLambda = SwitchLambda(6)
        val IDENTITY_INT_SECOND: SwitchLambda = SwitchLambda(7)
        val GENRE_NAME_SECOND: SwitchLambda = SwitchLambda(8)
        val GENRE_NAME_THIRD: SwitchLambda = SwitchLambda(9)
        val GENRE_NAME_FOURTH: SwitchLambda = SwitchLambda(10)
        val CONSTRAIN_AS_LAMBDA: SwitchLambda = SwitchLambda(11)
        val CALENDAR_VIEW_FACTORY: SwitchLambda = SwitchLambda(12)
        val LAZY_COLUMN_CONTENT: SwitchLambda = SwitchLambda(13)
        val ASSET_CHECK: SwitchLambda = SwitchLambda(14)
        val CONTAINER_CHECK: SwitchLambda = SwitchLambda(15)
        val ROUTE_MATCH_CHECK: SwitchLambda = SwitchLambda(16)
        val NULL_PROVIDER_FIRST: SwitchLambda = SwitchLambda(17)
        val REDEEM_VOUCHER_CLICK: SwitchLambda = SwitchLambda(18)
        val RESTORE_SUBSCRIPTION_CLICK: SwitchLambda = SwitchLambda(19)
        val RESTORE_SUBSCRIPTION_SUCCESS_CLICK: SwitchLambda = SwitchLambda(20)
        val RESTORE_FAILURE_CLICK: SwitchLambda = SwitchLambda(21)
        val OPTION_CHECK_FIRST: SwitchLambda = SwitchLambda(22)
        val OPTION_CHECK_SECOND: SwitchLambda = SwitchLambda(23)
        val NEGATED_HALF_INT: SwitchLambda = SwitchLambda(24)
        val NEGATED_INT: SwitchLambda = SwitchLambda(25)
        val NULL_PROVIDER_SECOND: SwitchLambda = SwitchLambda(26)
        val OPEN_PLANS_CLICK: SwitchLambda = SwitchLambda(27)
        val VOUCHER_SELECTED_CLICK: SwitchLambda = SwitchLambda(28)
        val DEFAULT_TRACK_CLICK: SwitchLambda = SwitchLambda(29)
    }
}

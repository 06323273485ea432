package app.ui.navigation

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.more.LanguageSelectorScreenContent
import app.profile.ui.ProfileScreen
import app.subscription.SubscriptionScreen
import app.tracking.TrackScreen
import app1001.common.domain.model.cms.Page
import app1001.common.domain.model.subscription.IspSubscriptionState
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.flow.StateFlow

/**
 * Shared one-argument lambda. [kind] selects which body runs; the captured values are kept in
 * [first] to [fifth] and are cast to the types that body needs. The kinds nothing in the tree
 * creates are in ScreenLambdaInternals.
 */
class ScreenLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Kind 6 registers the profile and language selection destinations. Every other kind registers
     * only the subscription destination.
     */
    @Suppress("UNCHECKED_CAST")
    fun buildNavGraph(builder: NavGraphBuilder) {
        when (kind) {
            6 -> {
                // The profile page, then its screen view: what app.lambdas.ScreenLambda type 5 (R8's o0.l0_2)
                // draws; that file stays out.
                builder.composable("profile_destination") {
                    ProfileScreen(first as Page, onLanguage = second as () -> Any?, onLogoutSuccess = third as () -> Any?)
                    TrackScreen("Profile", "profile")
                }
                // The language selection (n0.f0_2 kind 2): back, and the chosen language.
                builder.composable("profile/languageSelection") {
                    LanguageSelectorScreenContent(fourth as () -> Any?, fifth as (Any?) -> Unit)
                }
            }

            else -> {
                // The plans for the ISP claim in first (second closes, third signs in, fourth opens the
                // voucher), then the screen view: what app.lambdas.HomeScreenLambda index 5 (R8's
                // app.lambdas.y6_2) draws; that file stays out.
                builder.composable("subscription_destination") {
                    val ispState by (first as StateFlow<*>).collectAsState()
                    val onBack = second as () -> Unit
                    SubscriptionScreen(onBack, onBack, third as () -> Unit, fourth as () -> Unit, ispState as IspSubscriptionState)
                    TrackScreen("Subscription", "subscription")
                }
            }
        }
    }

    override fun invoke(arg: Any?): Any? = when (kind) {
        6 -> {
            buildNavGraph(arg as NavGraphBuilder)
            Unit
        }

        7 -> {
            buildNavGraph(arg as NavGraphBuilder)
            Unit
        }

        else -> Unit
    }
}

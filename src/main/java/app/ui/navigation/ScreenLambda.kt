package app.ui.navigation

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.auth.JsonConverterInstaller
import app.auth.OkHttpTimeoutConfig
import app.more.LanguageSelectorScreenContent
import app.profile.ui.ProfileScreen
import app.subscription.SubscriptionScreen
import app.tracking.TrackScreen
import app1001.common.domain.model.cms.Page
import app1001.common.domain.model.subscription.IspSubscriptionState
import io.ktor.client.HttpClientConfig
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.AuthConfig
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.request.header
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.modules.SerializersModule

/**
 * Shared one-argument lambda. [kind] selects which body runs; the captured values are kept in
 * [first] to [fifth] and are cast to the types that body needs. The library kinds R8 merged in
 * and the two lazy lists are in ScreenLambdaInternals.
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

    /**
     * Kind 4 is the app's Ktor client set-up over the OkHttp engine: first is the signing plugin,
     * second the bearer auth block, third the base URL, fourth the common headers and fifth the
     * serializers module. SharedHelpers.createHttpClient builds every service's client with it;
     * with expectSuccess a refused call throws ktor's ResponseException, whose response the API
     * clients read.
     */
    @Suppress("UNCHECKED_CAST")
    fun configureClient(config: HttpClientConfig<OkHttpConfig>) {
        // The engine keeps its earlier set-up and adds the timeouts (R8's e7.a.P).
        config.engine { config(OkHttpTimeoutConfig) }
        config.defaultRequest {
            url(third as String)
            (fourth as Map<String, String>).forEach { (name, value) -> header(name, value) }
        }
        config.install(ContentNegotiation, JsonConverterInstaller(fifth as SerializersModule?))
        config.expectSuccess = true
        // Logging's and the signing plugin's blocks (R8's e7.a.Q, e7.a.a0) are not in the tree.
        config.install(Logging)
        config.install(first as HttpClientPlugin<Unit, *>)
        config.install(Auth, second as (AuthConfig) -> Unit)
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? = when (kind) {
        4 -> {
            configureClient(arg as HttpClientConfig<OkHttpConfig>)
            Unit
        }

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

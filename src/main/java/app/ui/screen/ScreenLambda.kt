package app.ui.screen

import androidx.compose.runtime.State
import androidx.navigation.NavOptionsBuilder
import app.navigation.graph.currentPackageType
import app.navigation.setup.SetupNavigator
import app.navigation2.TopLevelNavigationItem
import app.support.addCustomHeaders
import app1001.common.domain.model.subscription.PackageType
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.http.URLBuilder
import io.ktor.http.content.NullBody
import io.ktor.http.content.OutgoingContent
import io.ktor.http.path
import io.ktor.util.reflect.typeInfo
import io.ktor.utils.io.InternalAPI
import kotlin.jvm.internal.Lambda
import kotlinx.serialization.json.JsonObject
import regex.LambdaDispatcher

/**
 * Shared two-argument lambda; [kind] selects which body runs. Kind 8 configures the ratings
 * request (RatingApiClient.setRating), kind 9 is the sign-in graph's end (NavGraphBuilder's
 * onCreatePassword); the kinds R8 merged in beside them stand in ScreenLambdaInternals.
 */
@Suppress("UNCHECKED_CAST")
class ScreenLambda : Lambda<Any?>, Function2<Any?, Any?, Any?> {
    @JvmField
    val kind: Int

    @JvmField
    val second: Any?

    @JvmField
    val first: Any?

    @JvmField
    val third: Any?

    /**
     * The caller must pair kind with slot contents that match that kind's casts; a mismatch fails
     * with ClassCastException only when invoke runs.
     */
    constructor(first: Any?, kind: Int, second: Any?, third: Any?) : super(2) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    // The inlined setBody writes the request body fields directly.
    @OptIn(InternalAPI::class)
    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        when (kind) {
            8 -> {
                val urlBuilder = arg1 as URLBuilder
                // Appends the profile/ratings path and the value in first to the URL.
                urlBuilder.path("profile/ratings", first as String)
                val requestBuilder = second as HttpRequestBuilder
                val body = third as JsonObject?
                // Body and body type are set according to whether the body is null, ready content or a typed object.
                if (body == null) {
                    requestBuilder.body = NullBody
                    requestBuilder.bodyType = typeInfo<JsonObject>()
                } else if ((body as Any) is OutgoingContent) {
                    requestBuilder.body = body
                    requestBuilder.bodyType = null
                } else {
                    requestBuilder.body = body
                    requestBuilder.bodyType = typeInfo<JsonObject>()
                }
                requestBuilder.addCustomHeaders()
                return Unit
            }
            9 -> {
                val signedIn = arg1 as Boolean
                val closeSignIn = arg2 as Boolean
                // After sign-in, the sign-in, subscription and voucher screens are popped in both
                // branches. Only a free package also triggers the follow-up navigation with the
                // package type.
                if (signedIn) {
                    val packageState = second as State<*>
                    if (currentPackageType(packageState)!!.isFree) {
                        val navigator = first as SetupNavigator
                        navigator.popUpTo("sign-in_destination", true)
                        navigator.popUpTo("subscription", true)
                        navigator.popUpTo("voucher_screen", true)
                        navigator.navigatePackage(packageState.value as PackageType)
                    } else {
                        val navigator = first as SetupNavigator
                        navigator.popUpTo("sign-in_destination", true)
                        navigator.popUpTo("subscription", true)
                        navigator.popUpTo("voucher_screen", true)
                    }
                } else if (closeSignIn) {
                    (first as SetupNavigator).popUpTo("sign-in_destination", true)
                } else {
                    val navigator = first as SetupNavigator
                    val entries = third as State<*>
                    // Otherwise navigates to the first menu item's page; the sign-in graph leaves
                    // the back stack (R8's zj.l_2.T, whose body is not in the tree).
                    navigator.navigateWithArgs(((entries.value as List<*>).first() as TopLevelNavigationItem).route,
                        LambdaDispatcher.NAVIGATE_SIGN_IN as (NavOptionsBuilder) -> Unit)
                }
                return Unit
            }
        }
        return Unit
    }
}

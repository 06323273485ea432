package billing

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.di.ClassMapProvider
import app.isp.ui.SubscriptionDetailsScreen
import app1001.common.domain.model.subscription.Subscription
import dagger.hilt.EntryPoints
import kotlinx.coroutines.launch
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import ui.invokeComposable

/**
 * The cancel-subscription dialog's confirm: closes [dialogVisible] and cancels the signed-in user's running
 * subscription at the middleware (the renewal's subscription, svod/subscription/{id}/cancel), which then runs
 * to its end date without renewing.
 */
fun manageSubscription(context: Context, dialogVisible: MutableState<Boolean>) {
    dialogVisible.value = false
    val subscriptions = EntryPoints.get(context as Activity, ClassMapProvider::class.java).component.middlewareSubscriptionRepository()
    (context as LifecycleOwner).lifecycleScope.launch {
        subscriptions.getRenewalInfo().onSuccess { renewal ->
            subscriptions.cancelSubscription(renewal.jsonObject["subscriptionId"]!!.jsonPrimitive.content)
        }
    }
}

/** A store-billed [subscription]'s details under [title] with its cancel flow (SubscriptionDetailsScreen), in the compiled call form. */
fun StoreSubscriptionDetails(subscription: Subscription, title: String, composer: Composer, changed: Int) =
    invokeComposable(composer, changed) {
        val cancelDialogVisible = remember { mutableStateOf(false) }
        SubscriptionDetailsScreen(subscription, title, cancelDialogVisible, LocalContext.current)()
    }

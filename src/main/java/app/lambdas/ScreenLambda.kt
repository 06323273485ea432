/*
 * Builds one Box-style layout node that fills its space with 10dp horizontal padding, then fills
 * it with subscription content chosen by the payment method in the IspUiState. The Composer calls
 * must stay paired and in order: startReusableNode with endNode, and each startReplaceGroup with
 * its endReplaceGroup. A remembered ProfileSideEffects callback is rebuilt only when the payment
 * method changes, and it is handed to EventBus trackers on every run.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "UNUSED_VARIABLE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.lambdas

import androidx.compose.ui.materialize
import actions.ViewModelActionLambda
import app.di.ActionLambda
import app.isp.ui.IspUiState
import app.isp.ui.IspViewModel
import app.isp.ui.SubscriptionRowContent
import app.isp.ui.SubscriptionScreen
import app.profile.ui.ProfileSideEffects
import app1001.common.domain.model.subscription.SubscriptionPaymentMethod
import billing.StoreSubscriptionDetails
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import app.ui.compose.FullScreenLoader
import app.tracking.AnalyticsEvent
import app.tracking.EventBus
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Applier
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ComposeUiNode

/**
 * Composable content for several screens and layouts; [type] selects which one runs. Its kinds 0-8, which nothing
 * in the tree creates, are ScreenLambdaInternals'; every other kind is the subscription details
 * (SubscriptionPlanScreen's content): [content] subscribes, [args] is the IspViewModel's state and [state] the view
 * model.
 */
class ScreenLambda(
    val content: Any?,
    val type: Int,
    val args: Any?,
    val state: Any?
) : kotlin.jvm.internal.Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Composer.Empty marks a slot where nothing has been remembered yet. It is compared below
        // to build the callback on the first run.
        val sentinel = Composer.Empty
        val alignment = Alignment.TopStart
        return when (type) {
            else -> {
                // Catches types 9 and above as well as negatives (0-8 are ScreenLambdaInternals'), so any such
                // type needs a PaddingValues as p1.
                val padding = p1 as PaddingValues
                val composer = p2 as Composer
                val changedFlags = (p3 as Number).toInt()
                // Masking with 0x51 must give exactly 16 before skipping is allowed. Flags of 16
                // give 16, so the call may skip if the composer is skipping. Flags of 17 (bit 0
                // set) or 80 give other values and always recompose.
                if ((changedFlags and 0x51) == 16) {
                    val impl = composer as Composer
                    if (impl.skipping) {
                        impl.skipToGroupEnd()
                        return Unit
                    }
                }
                val modifier = Modifier.fillMaxSize().padding(horizontal = 10f.dp)
                val onRetry = content as Function0<*>
                val uiState = args as State<*>
                val viewModel = state as IspViewModel
                // The Box measure policy uses TopStart alignment and no min-constraint
                // propagation.
                val policy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(alignment, false)
                val impl = composer as Composer
                // The key hash and composition locals are read before the node starts, then
                // written into it below.
                val localMap = impl.compoundKeyHash
                val ctx = impl.currentCompositionLocalMap
                val mods = composer.materialize( modifier)
                val set = ComposeUiNode.Constructor
                // With no applier, invalidApplier is called and the branch ends by throwing before
                // any node is created.
                if (impl.applier !is Applier<*>) {
                    androidx.compose.runtime.invalidApplier()
                    throw NullPointerException()
                }
                impl.startReusableNode()
                // The first composition creates the node through ComposeUiNode.Constructor. Later
                // runs reuse the existing node.
                if (impl.inserting) impl.createNode(set) else impl.useNode()
                ui.set(composer, policy, ComposeUiNode.SetMeasurePolicy)
                ui.set(composer, ctx, ComposeUiNode.SetResolvedCompositionLocals)
                val setLevel = ComposeUiNode.SetCompositeKeyHash
                val impl2 = composer as Composer
                // The key hash is written only on insertion or when it differs from the remembered
                // value.
                if (impl2.inserting || impl2.rememberedValue() != localMap) {
                    ui.setCompositeKeyHash(localMap, impl2, localMap, setLevel)
                }
                ui.set(composer, mods, ComposeUiNode.SetModifier)
                // A null subscription leaves paymentMethod null, which matches no branch below, so
                // the loader shows.
                val subscription = (uiState.value as IspUiState).subscription
                val paymentMethod = subscription?.paymentMethod
                val tracker = EventBus.trackers
                impl.startReplaceGroup(-665460611)
                val changed = impl.changed(paymentMethod)
                var remembered = impl.rememberedValue()
                // The callback is rebuilt on the first run or when paymentMethod changes.
                // Otherwise the stored instance is reused.
                if (changed || remembered === sentinel) {
                    remembered = ProfileSideEffects(paymentMethod, 3)
                    impl.updateRememberedValue(remembered)
                }
                // After the group closes, this callback goes to trackEvent on every run of the
                // body, not only when it is rebuilt.
                val onTrack = remembered as Function1<*, *>
                impl.endReplaceGroup()
                (tracker as EventBus).trackEvent(onTrack as (AnalyticsEvent) -> Any?)
                // Each branch sits in its own replace group with a distinct key, so a change of
                // payment method replaces the old content instead of reusing its slots.
                if (paymentMethod in listOf(SubscriptionPaymentMethod.GoogleWallet, SubscriptionPaymentMethod.AppStoreBilling)) {
                    impl.startReplaceGroup(845855358)
                    // The !! relies on the subscription still being non-null, since a matching
                    // paymentMethod was read from it above.
                    val current = (uiState.value as IspUiState).subscription!!
                    StoreSubscriptionDetails(current, (uiState.value as IspUiState).detailText, composer, 0)
                    impl.endReplaceGroup()
                } else if (paymentMethod == SubscriptionPaymentMethod.Coupon) {
                    impl.startReplaceGroup(846093562)
                    val current = (uiState.value as IspUiState).subscription!!
                    // Coupon passes 1 and credit card passes 0 to SubscriptionRowContent. Both
                    // read the same current subscription.
                    ui.invokeComposable(composer, 0) { SubscriptionRowContent(1, current)() }
                    impl.endReplaceGroup()
                } else if (paymentMethod == SubscriptionPaymentMethod.CreditCard) {
                    impl.startReplaceGroup(846247415)
                    val current = (uiState.value as IspUiState).subscription!!
                    ui.invokeComposable(composer, 0) { SubscriptionRowContent(0, current)() }
                    impl.endReplaceGroup()
                } else if (paymentMethod == SubscriptionPaymentMethod.ISP) {
                    impl.startReplaceGroup(846423464)
                    val current = (uiState.value as IspUiState).subscription!!
                    val detailText = (uiState.value as IspUiState).detailText
                    val gracePeriodStatus = (uiState.value as IspUiState).gracePeriodStatus
                    // The ISP screen gets the loaded flag, which is read inside the lambda, and
                    // three callbacks: an ActionLambda over the view model and state, a view model
                    // action, and content as the retry.
                    ui.invokeComposable(composer, 0) {
                        SubscriptionScreen(
                            current,
                            detailText,
                            (uiState.value as IspUiState).isLoaded,
                            gracePeriodStatus,
                            ActionLambda(17, viewModel, uiState) as () -> Unit,
                            ViewModelActionLambda(viewModel, 13),
                            onRetry as () -> Unit,
                        )
                    }
                    impl.endReplaceGroup()
                } else {
                    // Reached when the payment method is null or any other value.
                    impl.startReplaceGroup(847360997)
                    ui.invokeComposable(composer, 0) { FullScreenLoader() }
                    impl.endReplaceGroup()
                }
                impl.endNode()
                Unit
            }
        }
    }
}

/*
 * Reads the view model's state and draws it as one lazy list: the header, a bordered row per plan
 * option, the subscribe button and, when a status is set and flagged to show, the payment status
 * block. Three effects feed it. The first sets the plans up with ispState, then turns effects into
 * onLogin or onVoucher. The second runs the billing collection. The third reruns
 * PurchaseStateSuspendLambda on every status change. User actions go through one remembered
 * handler into processEvent.
 */
package app.subscription

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.strings.localizedString
import app.ui.components.PrimaryButton
import app.ui.components.SecondaryButton
import app.ui.compose.clickableNoRipple
import app.ui.compose.themeColors
import app1001.common.domain.model.subscription.IspSubscriptionState
import kotlinx.coroutines.CoroutineScope
import tv.app1001.android.R

/**
 * The plans screen, drawn with the first commit's pieces: the banner with the close icon, the title
 * and the plans' features (subscriptionHeaderContent), the plans, and the subscribe button
 * (subscribeButtonContent, NavigationAction). The billing flow's results come in through
 * SubscriptionCollectCoroutine; its payment status offers the retry (RetryNavigationAction) and the
 * way on (SubscribeClickAction). [onComplete] follows a purchase, [onSkip] closes; [onLogin] and
 * [onVoucher] follow the view model's effects; [ispState] is the ISP claim the plans are set up with.
 */
@Composable
fun SubscriptionScreen(
    onComplete: () -> Unit,
    onSkip: () -> Unit,
    onLogin: () -> Unit = onSkip,
    onVoucher: () -> Unit = onSkip,
    ispState: IspSubscriptionState = IspSubscriptionState(),
    viewModel: SubscriptionViewModel = hiltViewModel(),
) {
    // Delegation reads state.value, so every state update recomposes the screen.
    val state by viewModel.state.collectAsState()
    // The screen must be hosted directly by an AppCompatActivity or this cast throws; the activity
    // is handed to the button actions.
    val activity = LocalContext.current as AppCompatActivity
    // Remembered per view model, so recompositions reuse one lambda instance.
    val handler: (SubscriptionEvent) -> Unit = remember(viewModel) { { viewModel.processEvent(it) } }
    LaunchedEffect(viewModel) {
        // Plans are set up once per view model, before the effect collection starts; collect then
        // suspends for the effect's lifetime.
        viewModel.processEvent(SetupPlans(ispState))
        // Only the login and voucher effects are acted on; any other effect is ignored.
        viewModel.events.collect { effect ->
            if (effect is NavigateToLoginScreen) onLogin() else if (effect is NavigateGoToVoucherScreen) onVoucher()
        }
    }
    LaunchedEffect(viewModel) {
        val cancelled = { viewModel.processEvent(OnCancelSubscriptionFlow.INSTANCE) }
        // The first two callbacks do nothing; only cancellation reaches the view model, as
        // OnCancelSubscriptionFlow.
        SubscriptionCollectCoroutine(viewModel, {}, {}, cancelled)(this)
    }
    // Keyed on the status, so this lambda is cancelled and relaunched whenever a new payment
    // result arrives.
    LaunchedEffect(state.subscriptionStatus) {
        @Suppress("UNCHECKED_CAST")
        (PurchaseStateSuspendLambda(viewModel.state, null) as suspend CoroutineScope.() -> Unit)(this)
    }
    val status = state.subscriptionStatus
    LazyColumn(Modifier.fillMaxSize().background(themeColors().background)) {
        item(content = subscriptionHeaderContent(onSkip, state))
        // A null anywhere in the options chain yields an empty list, leaving just the header and
        // the button.
        items(state.subscriptionOptions?.subscriptionOptions?.options.orEmpty()) { plan ->
            val price = plan.price.default
            // The border is the accent colour only for the plan equal to selectedPlan; a click
            // sends UpdateSelectedPlan.
            Row(
                Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 4.dp)
                    .border(1.dp, if (plan == state.selectedPlan) themeColors().accent else themeColors().divider, RoundedCornerShape(12.dp))
                    .clickableNoRipple { handler(UpdateSelectedPlan(plan)) }.padding(16.dp).testTag("plan_${plan.packageReferenceCode}"),
            ) {
                Text(localizedString(plan.title), Modifier.weight(1f), color = themeColors().textPrimary)
                // A missing symbol or amount prints as empty text, so a null symbol with amount
                // 9.99 shows " 9.99".
                Text("${price.currencySymbol.orEmpty()} ${price.amount ?: ""}", color = themeColors().textPrimary)
            }
        }
        item(content = subscribeButtonContent(state, NavigationAction(handler, activity)))
        // Both a status and the show flag are required; clearing either hides the block.
        if (status != null && state.showSubscriptionPaymentStatus) {
            item {
                Text(stringResource(status.titleRes), Modifier.padding(16.dp), color = themeColors().textPrimary)
                Text(stringResource(status.messageRes), Modifier.padding(horizontal = 16.dp), color = themeColors().textSecondary)
                val onPaymentFailed = { handler(OnCancelSubscriptionFlow.INSTANCE) }
                // The retry button appears only when the status has a primary button resource.
                status.primaryButtonRes?.let {
                    PrimaryButton(stringResource(it), RetryNavigationAction(handler, activity), Modifier.fillMaxWidth().padding(16.dp), testTag = "payment_status_retry")
                }
                // Without a secondary label of its own the button falls back to R.string.close.
                SecondaryButton(
                    stringResource(status.secondaryButtonRes ?: R.string.close),
                    SubscribeClickAction(state.isLoading, viewModel.userAuthDataSource.isLoggedIn(), onLogin, status, state.packageType, onComplete, onPaymentFailed),
                    "payment_status_close", Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                )
            }
        }
    }
}

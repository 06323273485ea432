package app.subscription

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app1001.common.domain.model.subscription.IspSubscriptionState
import tv.app1001.android.R

/**
 * The plans screen in its plainest form: the configured plans, the chosen one, continue (the store's
 * billing flow, or sign-in for a signed-out user, or the voucher screen), and the payment result.
 */
@Composable
fun SubscriptionScreen(
    onClose: () -> Unit,
    onLogin: () -> Unit,
    onVoucher: () -> Unit,
    viewModel: SubscriptionViewModel = viewModel(),
) {
    val state by viewModel.state.collectAsState()
    val activity = LocalContext.current as? AppCompatActivity
    LaunchedEffect(viewModel) {
        viewModel.processEvent(SetupPlans(IspSubscriptionState()))
        viewModel.events.collect { effect ->
            when (effect) {
                is NavigateToLoginScreen -> onLogin()
                is NavigateGoToVoucherScreen -> onVoucher()
            }
        }
    }
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        state.subscriptionOptions?.header?.title?.let { Text(it) }
        state.subscriptionOptions?.subscriptionOptions?.options.orEmpty().forEach { plan ->
            val label = plan.title + " " + (plan.price.default.amount?.toString().orEmpty()) + " " + plan.price.default.currencySymbol.orEmpty()
            if (plan == state.selectedPlan) {
                Button(onClick = {}) { Text(label) }
            } else {
                OutlinedButton(onClick = { viewModel.processEvent(UpdateSelectedPlan(plan)) }) { Text(label) }
            }
        }
        state.subscriptionStatus?.let { result ->
            if (state.showSubscriptionPaymentStatus) {
                Text(stringResource(result.titleRes))
                Text(stringResource(result.messageRes))
            }
        }
        Button(
            onClick = { activity?.let { viewModel.processEvent(OnClickContinue(it)) } },
            enabled = !state.isLoading && state.selectedPlan != null && activity != null,
        ) { Text(stringResource(R.string.continue_label)) }
        TextButton(onClick = onClose) { Text(stringResource(R.string.back)) }
    }
}

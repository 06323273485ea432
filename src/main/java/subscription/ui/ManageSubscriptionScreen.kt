package subscription.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import tv.app1001.android.R

/**
 * The manage-subscription screen in its plainest form: the active plan (or the plans), the voucher entry,
 * and restoring a purchase the store holds.
 */
@Composable
fun ManageSubscriptionScreen(
    onBack: () -> Unit,
    onPlans: () -> Unit,
    onVoucher: () -> Unit,
    viewModel: ManageSubscriptionViewModel = viewModel(),
) {
    val state by viewModel.state.collectAsState()
    val current = state as ManageSubscriptionViewState
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.mySubscriptions))
        current.manageSubscriptionItems.filterIsInstance<SubscriptionMenuItem>().forEach { item ->
            TextButton(onClick = { if (item is RedeemVoucherItem) onVoucher() else if (item is SubscriptionPlansItem) onPlans() }) {
                Text(stringResource(item.titleRes))
            }
        }
        TextButton(onClick = { viewModel.handleAction(RestoreSubscriptionAction.instance) }) { Text(stringResource(R.string.restore_subscription)) }
        if (current.isError) Text(stringResource(R.string.unknown_error))
        TextButton(onClick = onBack) { Text(stringResource(R.string.back)) }
    }
}

package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import app.download.ui2.ManageSubscriptionContent
import kotlinx.coroutines.flow.StateFlow
import subscription.ui.ManageSubscriptionEventHandler
import subscription.ui.ManageSubscriptionViewModel
import subscription.ui.ManageSubscriptionViewState
import subscription.ui.RedeemVoucherItem
import subscription.ui.SubscriptionPlansItem

/**
 * The manage_subscription destination: ManageSubscriptionContent over the view model's state. The
 * plans entry opens the package's plans ([onPlans]), the voucher entry the plans screen with its
 * voucher ([onVoucher]); [onBack] leaves.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
@Composable
fun ManageSubscriptionScreen(
    onBack: () -> Unit,
    onPlans: () -> Unit,
    onVoucher: () -> Unit,
    viewModel: ManageSubscriptionViewModel = hiltViewModel(),
) {
    val state = (viewModel.state as StateFlow<ManageSubscriptionViewState>).collectAsState()
    val onItemClick: (Any?) -> Unit = { item ->
        if (item is SubscriptionPlansItem) onPlans() else if (item is RedeemVoucherItem) onVoucher()
    }
    ManageSubscriptionContent(state, onItemClick, remember(viewModel) { ManageSubscriptionEventHandler(viewModel) })
}

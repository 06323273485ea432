package app.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import app.download.ui2.ManageSubscriptionContent
import app.more.NavGraphLambda
import kotlinx.coroutines.flow.StateFlow
import subscription.ui.ManageSubscriptionEventHandler
import subscription.ui.ManageSubscriptionViewModel
import subscription.ui.ManageSubscriptionViewState

/**
 * The manage_subscription destination: ManageSubscriptionContent over the view model's state. Its entries go
 * through NavGraphLambda kind 5: the user's plan opens its details ([onPlanDetails]), the voucher and the plans
 * entries [onSelect] with true and false; [onBack] leaves.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
@Composable
fun ManageSubscriptionScreen(
    onBack: () -> Unit,
    onSelect: (Any?) -> Unit,
    onPlanDetails: () -> Unit,
    viewModel: ManageSubscriptionViewModel = hiltViewModel(),
) {
    val state = (viewModel.state as StateFlow<ManageSubscriptionViewState>).collectAsState()
    val onItemClick = remember(onSelect, onPlanDetails) { NavGraphLambda(onSelect, onPlanDetails, 5) }
    ManageSubscriptionContent(state, onItemClick, remember(viewModel) { ManageSubscriptionEventHandler(viewModel) })
}

package app.navigation.subscription

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.subscription.SubscriptionScreen
import kotlinx.coroutines.flow.StateFlow

/**
 * The builder of the subscription graph: the plans screen ("subscription_destination"), closed by
 * [onClose], with the ways to sign in and to a voucher.
 */
class PopupState(
    private val superCellSubscriptionFlow: StateFlow<*>,
    private val onClose: () -> Unit,
    private val onLogin: () -> Unit,
    private val onVoucher: () -> Unit,
    private val navController: NavHostController,
    private val kind: Int,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        builder.composable("subscription_destination") {
            SubscriptionScreen(onClose, onLogin, onVoucher, hiltViewModel())
        }
    }
}

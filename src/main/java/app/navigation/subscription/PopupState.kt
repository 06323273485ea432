package app.navigation.subscription

import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.subscription.SubscriptionScreen
import app1001.common.domain.model.subscription.IspSubscriptionState
import kotlinx.coroutines.flow.StateFlow

/**
 * The builder of the subscription graph: the plans screen ("subscription_destination") for the ISP
 * claim in [superCellSubscriptionFlow], closed by [onClose], with the ways to sign in and to a
 * voucher. app/ui/navigation/ScreenLambda kind 7 is the first commit's form of it, but that class
 * holds Compose text-input and ktor internals as well and stays out, and its content lambda (R8's
 * app.lambdas.y6_2) is not in the tree.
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
            SubscriptionScreen(onClose, onClose, onLogin, onVoucher, superCellSubscriptionFlow.value as IspSubscriptionState, hiltViewModel())
        }
    }
}

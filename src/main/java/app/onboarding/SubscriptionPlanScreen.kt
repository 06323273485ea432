package app.onboarding

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import app.isp.ui.CollectContextFlowLambda
import app.isp.ui.IspViewModel
import app.lambdas.ScreenLambda
import tv.app1001.android.R

/**
 * The subscriptionPlanRoute destination, the user's plan: back ([onBack]), then the active subscription's details
 * (ScreenLambda over the view model's state: store-billed with its cancel flow, voucher, card or ISP); [onSubscribe]
 * opens the plans. The view model's effects (the ISP's page) open through CollectContextFlowLambda.
 */
@Composable
fun SubscriptionPlanScreen(onBack: () -> Unit, onSubscribe: () -> Unit, viewModel: IspViewModel = hiltViewModel()) {
    val uiState = viewModel.stateFlow.collectAsState()
    val context = LocalContext.current
    LaunchedEffect(viewModel) { CollectContextFlowLambda(viewModel, context)(this) }
    val details = remember(viewModel, onSubscribe) { ScreenLambda(onSubscribe, 9, uiState, viewModel) }
    Column(modifier = Modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClick = onBack, modifier = Modifier.testTag("subscription_plan_back")) { Text(stringResource(R.string.back)) }
            Text(stringResource(R.string.mySubscriptions))
        }
        details(PaddingValues(), currentComposer, 0)
    }
}

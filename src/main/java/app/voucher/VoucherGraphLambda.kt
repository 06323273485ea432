/*
 * Registers the voucher destination in a nested navigation graph and draws the screen that edits
 * and redeems a code through VoucherViewModel. The graph lambda only carries the four navigation
 * callbacks into VoucherScreen. The view model's state decides whether the screen offers confirm
 * or the start-watching button, and its progress flow disables confirm while it reports true.
 */
package app.voucher

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import tv.app1001.android.R

/**
 * The nested "voucher_screen" graph (NavGraphBuilder kind 10): its one destination "voucher_destination".
 * [onBack] returns to the plans, [onPrivacy]/[onTerms] open the special pages, [onDone] leaves the voucher
 * and subscription screens once the voucher is redeemed.
 */
class VoucherGraphLambda(
    private val onBack: () -> Unit,
    private val onPrivacy: () -> Unit,
    private val onTerms: () -> Unit,
    private val onDone: () -> Unit,
    private val kind: Int,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        // The hiltViewModel inside VoucherScreen is scoped to this destination's back-stack entry,
        // so the typed code lasts as long as the entry.
        builder.composable("voucher_destination") {
            VoucherScreen(onBack, onPrivacy, onTerms, onDone)
        }
    }
}

/** The voucher screen: the code field, redeem, the result, and the links. */
@Composable
fun VoucherScreen(
    onBack: () -> Unit,
    onPrivacy: () -> Unit,
    onTerms: () -> Unit,
    onDone: () -> Unit,
    viewModel: VoucherViewModel = hiltViewModel(),
) {
    val state by viewModel.state.collectAsState()
    // While this is true, the confirm button below stays disabled, so a second tap cannot start
    // another lookup.
    val loading by viewModel.progressFlow().collectAsState()
    Column(Modifier.fillMaxWidth().padding(16.dp)) {
        Text(stringResource(R.string.redeemVoucher))
        OutlinedTextField(
            value = state.code,
            onValueChange = viewModel::onCodeChanged,
            placeholder = { Text(stringResource(R.string.voucherPlaceHolder)) },
            isError = state.isError,
            modifier = Modifier.fillMaxWidth(),
        )
        // The error text shows while isError holds. Typing clears it, because onCodeChanged resets
        // isError.
        if (state.isError) Text(stringResource(R.string.unknown_error))
        if (state.isRedeemed) {
            Text(stringResource(R.string.activeVoucher))
            Button(onClick = onDone) { Text(stringResource(R.string.startWatchingNow)) }
        } else {
            // Confirm needs a non-empty code. Since onCodeChanged trims, a code of only spaces
            // keeps the button disabled.
            Button(onClick = viewModel::redeem, enabled = !loading && state.code.isNotEmpty()) { Text(stringResource(R.string.confirm)) }
        }
        TextButton(onClick = onTerms) { Text(stringResource(R.string.termsOfService)) }
        TextButton(onClick = onPrivacy) { Text(stringResource(R.string.privacyPolicy)) }
        TextButton(onClick = onBack) { Text(stringResource(R.string.back)) }
    }
}

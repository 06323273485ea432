package app.voucher

import app.base.ViewModelBase
import app.content.BillingDataSource
import app.content.SubscriptionDataSource
import app.settings.PreferencesRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/** The voucher screen's state: the typed code and the redemption's result. */
data class VoucherState(
    val code: String = "",
    val isRedeemed: Boolean = false,
    val isError: Boolean = false,
)

/**
 * The voucher screen's view model (ProviderSwitch 19, `ym.s`): the typed code is looked up on the
 * middleware (svod/subscription/code/{code}); a known voucher's plan becomes the user's, and the stored
 * package type is read again.
 */
class VoucherViewModel(
    private val profileRepository: PreferencesRepository,
    private val billingDataSource: BillingDataSource,
    private val subscriptionDataSource: SubscriptionDataSource,
) : ViewModelBase<VoucherState>() {
    override val state = MutableStateFlow(VoucherState())

    fun onCodeChanged(code: String) = state.update { it.copy(code = code.trim(), isError = false) }

    fun redeem() {
        val code = state.value.code
        if (code.isEmpty()) return
        launchWithLoading {
            subscriptionDataSource.subscriptionRepository.getSubscriptionByCode(code)
                .onSuccess {
                    billingDataSource.subscriptionRepository.refreshSubscriptionState()
                    state.update { it.copy(isRedeemed = true, isError = false) }
                }
                .onFailure { state.update { it.copy(isError = true) } }
        }
    }
}

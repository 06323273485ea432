package app.voucher

import app.base.ViewModelBase
import app.content.BillingDataSource
import app.content.SubscriptionDataSource
import app.rating.api.ValueCollector
import app.remote.MiddlewareApiClient
import app.settings.PreferencesRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/** The voucher screen's state: the typed code and the redemption's result. */
data class VoucherState(
    val code: String = "",
    val isRedeemed: Boolean = false,
    val isError: Boolean = false,
)

/**
 * The voucher screen's view model (ProviderSwitch 19, `ym.s`): the typed code is looked up on the
 * middleware (svod/subscription/code/{code}) through ValueCollector, which retries only a lookup
 * that could not reach it; a known voucher's plan becomes the user's, and the stored package type
 * is read again; an unknown one is an error, checked once.
 */
class VoucherViewModel(
    private val profileRepository: PreferencesRepository,
    private val billingDataSource: BillingDataSource,
    private val subscriptionDataSource: SubscriptionDataSource,
) : ViewModelBase<VoucherState>() {
    override val state = MutableStateFlow(VoucherState())

    /** The code of the subscription the voucher gave; empty until the middleware answered. */
    var code: String = ""
        private set

    fun onCodeChanged(code: String) = state.update { it.copy(code = code.trim(), isError = false) }

    fun redeem() {
        if (state.value.code.isEmpty()) return
        code = ""
        launchWithLoading { ValueCollector(this@VoucherViewModel)(this) }
    }

    /** Looks the typed voucher up (ValueEmitter); a failure to reach the middleware is thrown for a retry. */
    suspend fun defaultValue(): Any {
        val voucher = state.value.code
        subscriptionDataSource.subscriptionRepository.getSubscriptionByCode(voucher)
            .onSuccess { answer ->
                code = answer.jsonObject["subscriptionCode"]?.jsonPrimitive?.content ?: voucher
                billingDataSource.subscriptionRepository.refreshSubscriptionState()
                state.update { it.copy(isRedeemed = true, isError = false) }
            }
            .onFailure { error ->
                if (error !is MiddlewareApiClient.MiddlewareException) throw error
                code = voucher
                state.update { it.copy(isError = true) }
            }
        return code
    }
}

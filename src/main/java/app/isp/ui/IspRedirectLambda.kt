/*
 * Coroutine block that asks the ISP repository for a redirect URL for the current subscription's
 * ISP, hands a success to dataSource as RedirectLoaded, and only logs a failure.
 */
package app.isp.ui

import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class IspRedirectLambda(
    private val viewModel: IspViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val subscription = viewModel.stateFlow.value.subscription
        val paymentMethod = subscription?.paymentMethod
        val ispName = paymentMethod?.ispName ?: ""
        viewModel.ispRepository.getIspRedirectUrl(ispName)
            .onSuccess {
                viewModel.dataSource(RedirectLoaded(it))
            }.onFailure {
                Timber.d("ISP redirection failed", it)
            }
    }
}

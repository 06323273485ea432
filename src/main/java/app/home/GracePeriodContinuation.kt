/*
 * Builds an expired grace-period alert for the first subscription paid by "isp" and writes it into
 * screen state. Failures are only logged.
 */
package app.home

import app1001.common.domain.model.isp.GracePeriodStatus
import java.time.LocalDateTime
import kotlinx.coroutines.flow.update
import timber.log.Timber

suspend fun gracePeriod(viewModel: HomeViewModel, time: LocalDateTime) {
    viewModel.gracePeriodRepository.fetchLatest()
        .onSuccess { response ->
            val subscription = response.subscriptions?.firstOrNull { sub ->
                sub?.paymentMethod == "isp"
            } ?: return

            // Reached only when such a subscription exists; otherwise screen state is left
            // unchanged.
            val expiryDate = subscription.expiryDate?.let { parseExpiryDate(it) }
            val ispName = subscription.ispName.orEmpty()
            var status: GracePeriodStatus.ExpiredGracePeriod? = null
            // With no expiry date, or a time not after it, status stays null.
            if (expiryDate != null && time.isAfter(expiryDate)) {
                status = GracePeriodStatus.ExpiredGracePeriod(ispName)
                // The repository decides per flagKey whether the alert is shown. A false answer
                // clears the status again.
                if (!viewModel.gracePeriodRepository.shouldShowGracePeriodAlert(status.flagKey)
                ) {
                    status = null
                }
            }
            viewModel.screenState.update {
                MainActivityState.`copy$default`(it, status, ispName, null, false, null, null, false, false, false, 1020)
            }
        }
        .onFailure { e ->
            Timber.d(e)
        }
}

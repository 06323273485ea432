/*
 * Sorts the present moment into a stage around the subscription end date: the three days before
 * it, the fourteen days after it, or later. For a matched stage, the grace period repository
 * decides by that stage's flag key whether the alert shows, and if it does, the stage is written
 * into the screen state.
 */
package app.home

import app1001.common.domain.model.isp.GracePeriodStatus
import java.time.LocalDateTime
import java.time.ZoneId
import kotlinx.coroutines.flow.update

class GracePeriodCheck(
    private val viewModel: HomeViewModel
) {

    suspend operator fun invoke() {
        val today = LocalDateTime.now(ZoneId.systemDefault())

        val subscription = viewModel.subscriptionState.value

        val ispName = subscription.paymentMethod?.ispName.orEmpty()
        val expirationDate = parseExpiryDate(viewModel.subscriptionState.value.endDate.orEmpty())

        // Without a parseable end date no stage can be chosen, so nothing changes.
        if (expirationDate == null) return

        val threeDaysBefore = expirationDate.minusDays(3)

        val fourteenDaysAfter = expirationDate.plusDays(14)

        // Every stage carries the ISP name, so a subscription without one shows no alert.
        if (ispName.isEmpty()) {
            return
        }

        val gracePeriodStatus = when {
            // First stage: from three days before expiry up to, but not including, expiry itself.
            today.isEqual(threeDaysBefore) || (today.isAfter(threeDaysBefore) && today.isBefore(expirationDate)) -> {
                val daysUntilExpiration = daysBetween(today, expirationDate)
                GracePeriodStatus.BeforeExpiration(daysUntilExpiration, ispName)
            }

            today.isEqual(expirationDate) || isBetween(today, expirationDate, fourteenDaysAfter) -> {
                val daysUntilEnd = daysBetween(today, fourteenDaysAfter)
                GracePeriodStatus.ActiveGracePeriod(daysUntilEnd, ispName)
            }

            today.isEqual(fourteenDaysAfter) || today.isAfter(fourteenDaysAfter) -> {
                GracePeriodStatus.ExpiredGracePeriod(ispName)
            }

            else -> {
                // Still well ahead of the expiration date
                if (daysBetween(today, expirationDate) > 14) {
                    // Alerts reset only when more than fourteen days remain, so five days ahead
                    // resets nothing.
                    viewModel.gracePeriodRepository.resetGracePeriodAlerts()
                }
                null
            }
        }

        if (gracePeriodStatus != null) {
            val shouldShow = viewModel.gracePeriodRepository
                .shouldShowGracePeriodAlert(gracePeriodStatus.flagKey)

            if (shouldShow) {
                viewModel.screenState.update { MainActivityState.`copy$default`(it, gracePeriodStatus, null, null, false, null, null, false, false, false, 1022) }
            }
        }
    }
}

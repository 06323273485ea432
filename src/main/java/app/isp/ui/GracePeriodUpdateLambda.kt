/*
 * Coroutine block that derives the grace-period status from a subscription's end date and the
 * device clock, then writes it into the view model's state. The window runs from three days before
 * the end date to fourteen days after it.
 */
package app.isp.ui

import app1001.common.domain.model.isp.GracePeriodStatus
import app1001.common.domain.model.subscription.Subscription
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.ChronoUnit

internal class GracePeriodUpdateLambda(
    private val subscription: Subscription?,
    private val viewModel: IspViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val ispName = subscription?.paymentMethod?.ispName ?: ""
        val endDate = subscription?.endDate ?: ""
        // A missing or unparsable end date makes parse throw; runCatching turns that into null and
        // the block returns without touching state.
        val dateTime = runCatching {
            LocalDateTime.parse(endDate)
        }.getOrNull() ?: return
        val currentDateTime = LocalDateTime
            .now(ZoneId.systemDefault())
        val preExpireDate = dateTime.minusDays(3L)
        val postExpireDate = dateTime.plusDays(14L)
        // With no ISP name the state is left unchanged, so any earlier status stays in place.
        if (ispName.isNotEmpty()) {
            // Example: with the end at noon on day 10, now at 09:00 on day 8 gives
            // BeforeExpiration(2), because ChronoUnit.DAYS.between drops the partial day; now at
            // noon on day 12 gives ActiveGracePeriod(12), counted to noon on day 24.
            val status = if (
                currentDateTime.isEqual(preExpireDate) ||
                (
                    currentDateTime.isAfter(preExpireDate) &&
                        currentDateTime.isBefore(dateTime)
                    )
            ) {
                GracePeriodStatus.BeforeExpiration(
                    ChronoUnit.DAYS.between(currentDateTime, dateTime).toInt(),
                    ispName,
                )
            } else if (
                currentDateTime.isEqual(dateTime) ||
                (
                    currentDateTime.isAfter(dateTime) &&
                        currentDateTime.isBefore(postExpireDate)
                    )
            ) {
                GracePeriodStatus.ActiveGracePeriod(
                    ChronoUnit.DAYS.between(currentDateTime, postExpireDate).toInt(),
                    ispName,
                )
            } else if (currentDateTime.isEqual(postExpireDate) || currentDateTime.isAfter(postExpireDate)) {
                GracePeriodStatus.ExpiredGracePeriod(ispName)
            } else {
                // Reached only when now is earlier than the three-day window; writing null then
                // clears any stored status.
                null
            }
            viewModel.stateFlow.update {
                it.copy(gracePeriodStatus = status)
            }
        }
    }
}

package app.content

import app.domain.repository.GracePeriodRepository
import app.repository.AccountRepository
import app1001.common.domain.model.isp.GracePeriodStatus

/**
 * The latest subscriptions from the account's middleware, and the alerts the user dismissed: an
 * alert shows until it is dismissed, and all show again once the expiry is far off.
 */
class GracePeriodRepositoryImpl(
    private val accountRepository: AccountRepository,
) : GracePeriodRepository {

    override suspend fun fetchLatest() = accountRepository.fetchLatestSubscriptions()

    override suspend fun shouldShowGracePeriodAlert(flagKey: String) =
        accountRepository.shouldShowGracePeriodAlert(flagKey) ?: true

    override suspend fun setGracePeriodAlertState(flagKey: String, show: Boolean) =
        accountRepository.setShouldShowGracePeriodAlert(flagKey, show)

    override suspend fun resetGracePeriodAlerts() {
        GracePeriodStatus.allKeys.forEach { accountRepository.setShouldShowGracePeriodAlert(it, true) }
    }
}

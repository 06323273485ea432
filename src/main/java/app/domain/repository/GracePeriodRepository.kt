package app.domain.repository

import app1001.common.domain.model.isp.IspSubscriptions

/**
 * ISP subscriptions in their grace period, and which grace-period alerts the user still wants.
 */
interface GracePeriodRepository {
    suspend fun fetchLatest(): Result<IspSubscriptions>

    suspend fun shouldShowGracePeriodAlert(flagKey: String): Boolean

    suspend fun setGracePeriodAlertState(flagKey: String, show: Boolean)

    suspend fun resetGracePeriodAlerts()
}

/*
 * Models three grace-period states, each carrying an isp string; flagKey and remainingDaysLeft
 * turn any state into a key string or a day count through exhaustive when blocks.
 */
package app1001.common.domain.model.isp

sealed class GracePeriodStatus {
    val flagKey: String
        get() = when (this) {
            is ExpiredGracePeriod -> KEY_EXPIRED_GRACE_PERIOD
            is ActiveGracePeriod -> KEY_ACTIVE_GRACE_PERIOD
            is BeforeExpiration -> KEY_BEFORE_EXPIRATION
        }

    /**
     * Expired states report 0, so callers get a day count without matching on the subclass; for
     * example, ActiveGracePeriod(3, isp) gives 3.
     */
    val remainingDaysLeft: Int
        get() = when (this) {
            is BeforeExpiration -> daysLeft
            is ActiveGracePeriod -> daysLeft
            is ExpiredGracePeriod -> 0
        }

    data class ExpiredGracePeriod(
        val isp: String
    ) : GracePeriodStatus()

    data class ActiveGracePeriod(
        val daysLeft: Int,
        val isp: String
    ) : GracePeriodStatus()

    data class BeforeExpiration(
        val daysLeft: Int,
        val isp: String
    ) : GracePeriodStatus()

    companion object {
        private const val KEY_EXPIRED_GRACE_PERIOD = "expired_grace_period"
        private const val KEY_ACTIVE_GRACE_PERIOD = "active_grace_period"
        private const val KEY_BEFORE_EXPIRATION = "before_expiration"

        /**
         * Lists all three keys that flagKey can return, for callers that need every possible
         * value.
         */
        val allKeys = listOf(
            KEY_EXPIRED_GRACE_PERIOD,
            KEY_ACTIVE_GRACE_PERIOD,
            KEY_BEFORE_EXPIRATION
        )
    }
}

package app.repository

import app1001.common.domain.model.isp.IspSubscriptions
import app1001.common.domain.model.safeMode.SafeModeResponse

/**
 * The signed-in user's account on the middleware (svod/users...), as the account use cases call it.
 * Answers the callers only pass on are typed by their Result alone.
 */
interface AccountRepository {
    suspend fun getAccount(): Result<*>
    suspend fun loadAccount(): Result<*>
    suspend fun getAccountInfo(): Result<*>
    suspend fun lookupAccount(param: String): Result<*>
    suspend fun lookupSession(param: String): Result<*>
    suspend fun getLookup(first: String, second: String): Result<*>
    suspend fun loadAccountByName(name: String): Result<*>
    suspend fun updateAccountValue(name: String, token: String, clear: Boolean): Result<*>

    /**
     * Deletes the signed-in account (the settings page's Delete account).
     */
    suspend fun deleteAccount(): Result<*>

    /**
     * Whether safe (family) mode is on for this device.
     */
    suspend fun refresh(): Result<Boolean>

    /**
     * Turns safe (family) mode on or off.
     */
    suspend fun setFlag(flag: Boolean): Result<SafeModeResponse>

    /**
     * Whether the user has already been through the onboarding.
     */
    suspend fun userOnboardingFlowSeen(): Boolean

    /**
     * Records that the user has been through the onboarding.
     */
    suspend fun setUserOnboardingShown()

    /**
     * The user's latest subscriptions (GracePeriodRepositoryImpl).
     */
    suspend fun fetchLatestSubscriptions(): Result<IspSubscriptions>

    /**
     * The stored choice for the grace-period alert [flagKey]; null while none was made.
     */
    suspend fun shouldShowGracePeriodAlert(flagKey: String): Boolean?

    suspend fun setShouldShowGracePeriodAlert(flagKey: String, show: Boolean)
}

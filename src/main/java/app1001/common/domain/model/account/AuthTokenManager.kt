/*
 * Declares storage for the three session tokens and per-user onboarding and grace-period-alert
 * flags; writes suspend, while token reads do not.
 */
package app1001.common.domain.model.account

import kotlinx.coroutines.flow.Flow

interface AuthTokenManager {
    suspend fun setAuthTokens(resetToken: String, authToken: String, refreshToken: String)
    fun getAuthToken(): String
    fun getRefreshToken(): String
    /**
     * Nullable, so an implementation may expose no status stream.
     */
    fun getTokensStatus(): Flow<*>?
    fun isLoggedIn(): Boolean
    suspend fun clearUserData()
    suspend fun setUserOnboardingShown()
    suspend fun userOnboardingFlowSeen(): Boolean?
    suspend fun shouldShowGracePeriodAlert(status: String): Boolean?
    suspend fun setShouldShowGracePeriodAlert(status: String, show: Boolean)
}

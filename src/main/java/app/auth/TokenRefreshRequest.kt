package app.auth

import app.support.SharedHelpers
import app1001.common.domain.model.account.AuthTokenManager
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.RefreshTokensParams

/**
 * Bearer `refreshTokens` callback: forwards the refresh parameters together
 * with [key], [refresh] and [tokenManager] to [SharedHelpers].
 */
internal class TokenRefreshRequest(
    private val key: String,
    private val refresh: () -> String?,
    private val tokenManager: AuthTokenManager?,
) : suspend (RefreshTokensParams) -> BearerTokens? {

    /**
     * The result goes back to Ktor unchanged, so a null from SharedHelpers reaches the bearer
     * provider as no refreshed tokens.
     */
    override suspend fun invoke(session: RefreshTokensParams): BearerTokens? =
        SharedHelpers.refreshAuthTokens(SharedHelpers.gestureInstance, session, key, refresh, tokenManager)
}

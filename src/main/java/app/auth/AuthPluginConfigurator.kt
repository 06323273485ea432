package app.auth

import app1001.common.domain.model.account.AuthTokenManager
import io.ktor.client.plugins.auth.AuthConfig
import io.ktor.client.plugins.auth.providers.BearerAuthConfig
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.bearer

/**
 * Sets the token loader ([AuthTokenLambda]) and the token refresher
 * ([TokenRefreshRequest]) of a [BearerAuthConfig].
 */
internal class AuthPluginConfigurator(
    private val tokenManager: AuthTokenManager?,
    private val host: String,
    private val block: () -> String?,
) : (BearerAuthConfig) -> Unit {

    override operator fun invoke(authConfig: BearerAuthConfig) {
        // Ktor calls the loader for the initial tokens and the refresher after an unauthorized
        // response.
        @Suppress("UNCHECKED_CAST")
        authConfig.loadTokens(AuthTokenLambda(tokenManager, null) as suspend () -> BearerTokens?)
        // host is passed as the key argument of TokenRefreshRequest.
        authConfig.refreshTokens(TokenRefreshRequest(host, block, tokenManager))
    }
}

/**
 * Adds a bearer provider configured by [AuthPluginConfigurator] to the
 * [AuthConfig] when a token manager is available.
 */
class AuthProviderInstaller(
    private val tokenManager: AuthTokenManager?,
    private val host: String,
    private val block: () -> String?,
) : (AuthConfig) -> Unit {

    override operator fun invoke(config: AuthConfig) {
        // Without a token manager no bearer provider is added, so this plugin adds no
        // Authorization header.
        if (tokenManager != null) {
            config.bearer(AuthPluginConfigurator(tokenManager, host, block))
        }
    }
}

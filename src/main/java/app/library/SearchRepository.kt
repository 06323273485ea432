package app.library

import app.auth.AuthTokenStore
import app.remote.UserAccountApiClient
import app.repository.AccountRepository
import app1001.common.domain.model.AuthState
import app1001.common.domain.model.account.User
import app1001.common.domain.model.account.UserCredentials
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

/**
 * The user's account on the middleware: sign-in by OTP or password, passwords, logout and safe
 * mode. The tokens live in [tokenStore]; the user is signed in while it holds an auth token, and
 * [profileState] is the account last read from the middleware.
 */
class SearchRepository(
    private val userAccountApi: UserAccountApiClient,
    private val tokenStore: AuthTokenStore,
    dispatcher: CoroutineDispatcher,
) : AccountRepository {

    private val profile = MutableStateFlow(User())

    val profileState: StateFlow<User> = profile.asStateFlow()

    val authState: StateFlow<AuthState> = combine(tokenStore.getTokensStatus(), profile) { signedIn, user ->
        if (signedIn) AuthState.LoggedIn(user) else AuthState.Anonymous
    }.stateIn(CoroutineScope(dispatcher + SupervisorJob()), SharingStarted.Eagerly, AuthState.Anonymous)

    fun currentAccount(): User = profile.value

    /** The signed-in account; it becomes [profileState], and its number and email are stored. */
    override suspend fun getAccount(): Result<UserCredentials> = runCatching {
        userAccountApi.getUser().also {
            profile.value = User(it.userId, it.emails.firstOrNull().orEmpty(), it.mobileNumber)
            tokenStore.setContactDetails(it.mobileNumber, it.emails.firstOrNull().orEmpty())
        }
    }

    /** Signs out: the middleware ends the session, then the tokens and the account are dropped. */
    override suspend fun loadAccount(): Result<Unit> = runCatching {
        userAccountApi.logout()
        tokenStore.clearUserData()
        profile.value = User()
    }

    /** Deletes the signed-in account on the middleware, then drops the tokens and the account. */
    override suspend fun deleteAccount(): Result<Unit> = runCatching {
        userAccountApi.deleteAccount()
        tokenStore.clearUserData()
        profile.value = User()
    }

    /** The rules a new password must meet. */
    override suspend fun getAccountInfo() = runCatching { userAccountApi.getPasswordRegex() }

    /** Sends a sign-in code to the phone number. */
    override suspend fun lookupAccount(param: String) = runCatching { userAccountApi.sendOtp(param) }

    /**
     * Sets the password: the signed-in user's, or after a reset code the one of the account the
     * stored reset token was given for.
     */
    override suspend fun lookupSession(param: String) = runCatching {
        val resetToken = tokenStore.getResetToken()
        userAccountApi.setPassword(param, resetToken).also {
            if (resetToken.isNotEmpty()) tokenStore.setAuthTokens("", tokenStore.getAuthToken(), tokenStore.getRefreshToken())
        }
    }

    /** Signs in with phone number and password. */
    override suspend fun getLookup(first: String, second: String) = runCatching {
        val tokens = userAccountApi.login(first, second)
        tokenStore.setAuthTokens("", tokens.authToken, tokens.refreshToken)
        getAccount().getOrThrow()
        tokens
    }

    /** Whether an account exists for the phone number and has a password. */
    override suspend fun loadAccountByName(name: String) = runCatching { userAccountApi.getPasswordState(name) }

    /**
     * Checks the SMS code: [clear] signs in (the tokens are stored); otherwise the code starts a
     * password reset and the reset token is stored.
     */
    override suspend fun updateAccountValue(name: String, token: String, clear: Boolean) = runCatching {
        val verified = userAccountApi.verifyOtp(name, token, if (clear) "login" else "reset")
        if (clear) {
            tokenStore.setAuthTokens("", verified.authToken, verified.refreshToken)
            getAccount().getOrThrow()
        } else {
            tokenStore.setAuthTokens(verified.resetToken, tokenStore.getAuthToken(), tokenStore.getRefreshToken())
        }
        verified
    }

    override suspend fun refresh() = runCatching { userAccountApi.getSafeMode().value == "ON" }

    override suspend fun setFlag(flag: Boolean) = runCatching { userAccountApi.setSafeMode(if (flag) "ON" else "OFF") }

    override suspend fun userOnboardingFlowSeen() = tokenStore.userOnboardingFlowSeen() == true

    override suspend fun setUserOnboardingShown() = tokenStore.setUserOnboardingShown()

    override suspend fun fetchLatestSubscriptions() = runCatching { userAccountApi.getLatestSubscriptions() }

    override suspend fun shouldShowGracePeriodAlert(flagKey: String) = tokenStore.shouldShowGracePeriodAlert(flagKey)

    override suspend fun setShouldShowGracePeriodAlert(flagKey: String, show: Boolean) =
        tokenStore.setShouldShowGracePeriodAlert(flagKey, show)
}

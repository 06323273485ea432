package app.auth

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app1001.common.data.local.datasource.LocalUserAuthDataSource
import app1001.common.domain.model.account.AuthTokenManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking

/**
 * The signed-in user's tokens and contact details, the onboarding flag and the grace-period alert
 * flags, kept in the app_prefs data store. Signing out (clearUserData) removes the tokens and the
 * contact details.
 */
class AuthTokenStore(private val dataStore: DataStore<Preferences>) : AuthTokenManager, LocalUserAuthDataSource {

    companion object {
        val authTokenKey = stringPreferencesKey("auth_token")
        val refreshTokenKey = stringPreferencesKey("refresh_token")
        val resetTokenKey = stringPreferencesKey("reset_token")
        val onboardingShownKey = booleanPreferencesKey("user_onboarding_shown")
        val phoneNumberKey = stringPreferencesKey("phone_number")
        val userEmailKey = stringPreferencesKey("user_email")

        fun gracePeriodAlertKey(status: String) = booleanPreferencesKey("show_grace_period_alert_$status")
    }

    override suspend fun setAuthTokens(resetToken: String, authToken: String, refreshToken: String) {
        dataStore.edit {
            it[resetTokenKey] = resetToken
            it[authTokenKey] = authToken
            it[refreshTokenKey] = refreshToken
        }
    }

    override fun getAuthToken(): String = read { it[authTokenKey].orEmpty() }

    override fun getRefreshToken(): String = read { it[refreshTokenKey].orEmpty() }

    /** The reset token the OTP check of a password reset gave, until the new password is set. */
    fun getResetToken(): String = read { it[resetTokenKey].orEmpty() }

    /** Whether a user is signed in, as it changes. */
    override fun getTokensStatus(): Flow<Boolean> = dataStore.data.map { !it[authTokenKey].isNullOrEmpty() }.distinctUntilChanged()

    /** The signed-in account's phone number and email, as the middleware gives them at sign-in. */
    suspend fun setContactDetails(phoneNumber: String, email: String) {
        dataStore.edit {
            it[phoneNumberKey] = phoneNumber
            it[userEmailKey] = email
        }
    }

    override fun phoneNumber(): String = read { it[phoneNumberKey].orEmpty() }

    override fun userEmail(): String = read { it[userEmailKey].orEmpty() }

    override fun isLoggedIn(): Boolean = getAuthToken().isNotEmpty()

    override suspend fun clearUserData() {
        dataStore.edit { preferences ->
            preferences.remove(authTokenKey)
            preferences.remove(refreshTokenKey)
            preferences.remove(resetTokenKey)
            preferences.remove(phoneNumberKey)
            preferences.remove(userEmailKey)
        }
    }

    override suspend fun setUserOnboardingShown() {
        dataStore.edit { it[onboardingShownKey] = true }
    }

    override suspend fun userOnboardingFlowSeen(): Boolean? = dataStore.data.first()[onboardingShownKey]

    override suspend fun shouldShowGracePeriodAlert(status: String): Boolean? = dataStore.data.first()[gracePeriodAlertKey(status)]

    override suspend fun setShouldShowGracePeriodAlert(status: String, show: Boolean) {
        dataStore.edit { it[gracePeriodAlertKey(status)] = show }
    }

    private fun <T> read(value: (Preferences) -> T): T = runBlocking { value(dataStore.data.first()) }
}

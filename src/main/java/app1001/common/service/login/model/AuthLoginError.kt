/*
 * Turns login-call HTTP failures into AuthApiError values whose messages come from string
 * resources. getError returns a fixed object for known statuses. For Locked it instead parses the
 * response body into a UserLockedOut that carries the minutes remaining, and throws it.
 * UserLockedOut overrides getErrorMessage to put that count into its message.
 */
package app1001.common.service.login.model

import android.content.Context
import androidx.annotation.StringRes
import java.time.Duration
import java.time.Instant
import app.serialization.JsonParser
import io.ktor.http.HttpStatusCode
import tv.app1001.android.R

sealed class AuthLoginError private constructor(@StringRes resMessage: Int) : AuthApiError(resMessage) {
    data object BadRequest: AuthLoginError(R.string.auth_missing_required_fields)
    data object InternalServerError: AuthLoginError(R.string.auth_internal_server_error)
    data object Unauthorized: AuthLoginError(R.string.auth_invalid_credentials)
    data object UserNotFound: AuthLoginError(R.string.auth_user_not_found)
    data object InvalidPhoneNumber: AuthLoginError(R.string.auth_invalid_phone_number)
    /**
     * duration defaults to 0, which is used whenever the lockout body cannot be decoded.
     */
    data class UserLockedOut(val duration: Int = 0): AuthLoginError(R.string.auth_user_locked_out_with_duration) {
        override fun getErrorMessage(context: Context): String {
            // The duration fills the resource's format argument; if the lookup or formatting
            // fails, the result is an empty string.
            return runCatching { context.getString(resMessage, duration) }.getOrNull() ?: ""
        }
    }

    companion object {
        /**
         * Most statuses are returned, but HttpStatusCode.Locked throws UserLockedOut, so callers must catch it as
         * well as read the result.
         */
        fun getError(status: HttpStatusCode, responseText: String): AuthApiError {
            return when(status) {
                HttpStatusCode.BadRequest -> BadRequest
                HttpStatusCode.Unauthorized -> Unauthorized
                HttpStatusCode.NotFound -> UserNotFound
                HttpStatusCode.InternalServerError -> InternalServerError
                // A lockout is thrown, carrying the minutes left until it expires
                HttpStatusCode.Locked -> throw try {
                    val errorResponse = JsonParser.json.decodeFromString<UserLockedOutErrorResponse>(responseText)
                    var lockDuration = 0
                    try {
                        val lockOutDateTime = Instant.parse(errorResponse.lockoutExpiresAt)
                        val duration = Duration.between(Instant.now(), lockOutDateTime)
                        // For example, an expiry 90.5 minutes ahead gives 90, because toMinutes
                        // truncates; an expiry already past gives a negative value, which is
                        // clamped to 0 below.
                        lockDuration = duration.toMinutes().toInt()
                        if (lockDuration < 0) lockDuration = 0
                    } catch (e: Exception) {
                        // An unparseable timestamp still produces a lockout, but with zero
                        // minutes.
                        lockDuration = 0
                    }

                    UserLockedOut(lockDuration)
                } catch (e: Exception) {
                    // If the body fails to decode, the lockout still falls back to zero minutes
                    // rather than surfacing the parse error.
                    UserLockedOut()
                }
                else -> UnknownError
            }
        }
    }
}

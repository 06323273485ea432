package app1001.common.service.login.model

import android.content.Context
import androidx.annotation.StringRes
import java.time.Duration
import java.time.Instant
import json.JsonParser
import ne.u_2
import tv.app1001.android.R

sealed class AuthLoginError private constructor(@StringRes resMessage: Int) : AuthApiError(resMessage) {
    data object BadRequest: AuthLoginError(R.string.auth_missing_required_fields)
    data object InternalServerError: AuthLoginError(R.string.auth_internal_server_error)
    data object Unauthorized: AuthLoginError(R.string.auth_invalid_credentials)
    data object UserNotFound: AuthLoginError(R.string.auth_user_not_found)
    data object InvalidPhoneNumber: AuthLoginError(R.string.auth_invalid_phone_number)
    /**
     * Duration is in whole minutes; 0 means the remaining time could not be determined.
     */
    data class UserLockedOut(val duration: Int = 0): AuthLoginError(R.string.auth_user_locked_out_with_duration) {
        override fun getErrorMessage(context: Context): String {
            return runCatching { context.getString(resMessage, duration) }.getOrNull() ?: ""
        }
    }

    companion object {
        /**
         * Most statuses are returned, but u_2.p throws UserLockedOut, so callers must catch it as
         * well as read the result.
         */
        fun getError(status: u_2, responseText: String): AuthApiError {
            return when(status) {
                u_2.i -> BadRequest
                u_2.j -> Unauthorized
                u_2.o -> UserNotFound
                u_2.x -> InternalServerError
                // A lockout is thrown, carrying the minutes left until it expires
                u_2.p -> throw try {
                    val errorResponse = JsonParser.decodeFromString<UserLockedOutErrorResponse>(responseText)
                    var lockDuration = 0
                    try {
                        val lockOutDateTime = Instant.parse(errorResponse.lockoutExpiresAt)
                        // Truncates to whole minutes: an expiry 90 s ahead gives 1, and a past
                        // expiry goes negative and is clamped to 0.
                        val duration = Duration.between(Instant.now(), lockOutDateTime)
                        lockDuration = duration.toMinutes().toInt()
                        if (lockDuration < 0) lockDuration = 0
                    } catch (e: Exception) {
                        lockDuration = 0
                    }

                    UserLockedOut(lockDuration)
                } catch (e: Exception) {
                    UserLockedOut()
                }
                else -> UnknownError
            }
        }
    }
}

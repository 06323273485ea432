/*
 * Maps HTTP statuses from email auth requests to AuthApiError values, where getError picks one
 * subclass object for each known status and falls back to the shared UnknownError.
 */
package app1001.common.service.login.model

import androidx.annotation.StringRes
import io.ktor.http.HttpStatusCode
import tv.app1001.android.R

sealed class AuthEmailError private constructor(@StringRes resMessage: Int) : AuthApiError(resMessage) {
    data object InternalServerError: AuthEmailError(R.string.auth_internal_server_error)
    data object Unauthorized: AuthEmailError(R.string.auth_unauthorized)
    data object UserNotFound: AuthEmailError(R.string.auth_user_not_found)
    data object InvalidEmailFormat: AuthEmailError(R.string.auth_invalid_email_format)

    companion object {
        fun getError(status: HttpStatusCode): AuthApiError {
            return when(status) {
                HttpStatusCode.Unauthorized -> Unauthorized
                HttpStatusCode.NotFound -> UserNotFound
                HttpStatusCode.InternalServerError -> InternalServerError
                // BadRequest is read as a malformed email; any unlisted status, such as 403,
                // becomes UnknownError.
                HttpStatusCode.BadRequest -> InvalidEmailFormat
                else -> UnknownError
            }
        }
    }
}

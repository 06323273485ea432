/*
 * Maps HTTP status codes from a password request to error objects, each carrying a string resource
 * for its message. getError picks the object, and any status without a case falls back to
 * AuthApiError.UnknownError.
 */
package app1001.common.service.login.model

import androidx.annotation.StringRes
import io.ktor.http.HttpStatusCode
import tv.app1001.android.R

sealed class AuthPasswordError(
    @StringRes resMessage: Int
) : AuthApiError(
    resMessage = resMessage
) {
    companion object {
        /**
         * For example, a 401 gives InvalidPassword and a 404 gives UserNotFound, while a 403 or
         * any 2xx status has no case and yields UnknownError.
         */
        fun getError(status: HttpStatusCode): AuthApiError {
            return when (status) {
                HttpStatusCode.BadRequest -> AuthPasswordError.BadRequest
                HttpStatusCode.Unauthorized -> AuthPasswordError.InvalidPassword
                HttpStatusCode.NotFound -> AuthPasswordError.UserNotFound
                HttpStatusCode.InternalServerError -> AuthPasswordError.InternalServerError
                else -> AuthApiError.UnknownError
            }
        }
    }

    data object BadRequest : AuthPasswordError(resMessage = R.string.auth_missing_required_fields)
    data object UserNotFound : AuthPasswordError(resMessage = R.string.auth_user_not_found)
    data object InvalidPassword : AuthPasswordError(resMessage = R.string.auth_invalid_password)
    data object InternalServerError : AuthPasswordError(resMessage = R.string.auth_internal_server_error)
}

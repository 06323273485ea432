/*
 * Maps HTTP status codes to error objects that carry a message resource; this sealed class has a
 * single case, InternalServerError.
 */
package app1001.common.service.login.model

import androidx.annotation.StringRes
import io.ktor.http.HttpStatusCode
import tv.app1001.android.R

sealed class AuthPasswordRegexError(
    @StringRes resMessage: Int
) : AuthApiError(
    resMessage = resMessage
) {
    companion object {
        /**
         * Only HttpStatusCode.InternalServerError has a specific error here; every other status becomes
         * AuthApiError.UnknownError.
         */
        fun getError(status: HttpStatusCode): AuthApiError {
            return when (status) {
                HttpStatusCode.InternalServerError -> AuthPasswordRegexError.InternalServerError
                else -> AuthApiError.UnknownError
            }
        }
    }

    /**
     * Uses the same string resource as InternalServerError in AuthPasswordError and
     * AuthStateError.
     */
    data object InternalServerError : AuthPasswordRegexError(resMessage = R.string.auth_internal_server_error)
}

/*
 * Maps HTTP statuses from logout requests to AuthApiError; only Unauthorized and
 * InternalServerError get their own objects, and every other status returns UnknownError.
 */
package app1001.common.service.login.model

import androidx.annotation.StringRes
import io.ktor.http.HttpStatusCode
import tv.app1001.android.R

sealed class AuthLogoutError private constructor(@StringRes resMessage: Int) : AuthApiError(resMessage) {
    data object Unauthorized: AuthLogoutError(R.string.auth_unauthorized)
    data object InternalServerError: AuthLogoutError(R.string.auth_internal_server_error)

    companion object {
        /**
         * Unlike the login mapper, this getError never throws; it only returns.
         */
        fun getError(status: HttpStatusCode): AuthApiError {
            return when(status) {
                HttpStatusCode.Unauthorized -> Unauthorized
                HttpStatusCode.InternalServerError -> InternalServerError
                else -> UnknownError
            }
        }
    }
}

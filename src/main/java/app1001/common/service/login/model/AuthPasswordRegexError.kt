package app1001.common.service.login.model

import androidx.annotation.StringRes
import ne.u_2
import tv.app1001.android.R

sealed class AuthPasswordRegexError(
    @StringRes resMessage: Int
) : AuthApiError(
    resMessage = resMessage
) {
    companion object {
        /**
         * Only u_2.x has a specific error here; every other status becomes
         * AuthApiError.UnknownError.
         */
        fun getError(status: u_2): AuthApiError {
            return when (status) {
                u_2.x -> AuthPasswordRegexError.InternalServerError
                else -> AuthApiError.UnknownError
            }
        }
    }

    data object InternalServerError : AuthPasswordRegexError(resMessage = R.string.auth_internal_server_error)
}

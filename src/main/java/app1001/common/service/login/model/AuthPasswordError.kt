package app1001.common.service.login.model

import androidx.annotation.StringRes
import ne.u_2
import tv.app1001.android.R

sealed class AuthPasswordError(
    @StringRes resMessage: Int
) : AuthApiError(
    resMessage = resMessage
) {
    companion object {
        /**
         * Any status not listed falls back to AuthApiError.UnknownError, which is why the return
         * type is the base AuthApiError rather than AuthPasswordError.
         */
        fun getError(status: u_2): AuthApiError {
            return when (status) {
                u_2.i -> AuthPasswordError.BadRequest
                u_2.j -> AuthPasswordError.InvalidPassword
                u_2.o -> AuthPasswordError.UserNotFound
                u_2.x -> AuthPasswordError.InternalServerError
                else -> AuthApiError.UnknownError
            }
        }
    }

    data object BadRequest : AuthPasswordError(resMessage = R.string.auth_missing_required_fields)
    data object UserNotFound : AuthPasswordError(resMessage = R.string.auth_user_not_found)
    data object InvalidPassword : AuthPasswordError(resMessage = R.string.auth_invalid_password)
    data object InternalServerError : AuthPasswordError(resMessage = R.string.auth_internal_server_error)
}

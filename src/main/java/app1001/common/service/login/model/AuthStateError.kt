package app1001.common.service.login.model

import androidx.annotation.StringRes
import ne.u_2
import tv.app1001.android.R

sealed class AuthStateError(
    @StringRes resMessage: Int
) : AuthApiError(
    resMessage = resMessage
) {
    companion object {
        fun getError(status: u_2): AuthApiError {
            // Unlike AuthPasswordError, u_2.j has no case here, so it becomes UnknownError.
            return when (status) {
                u_2.i -> AuthStateError.BadRequest
                u_2.o -> AuthStateError.UserNotFound
                u_2.x -> AuthStateError.InternalServerError
                else -> AuthApiError.UnknownError
            }
        }
    }

    /**
     * This BadRequest shows the missing-mobile-number message, not the missing-fields one.
     */
    data object BadRequest : AuthStateError(resMessage = R.string.auth_mobile_number_not_provided)
    data object UserNotFound : AuthStateError(resMessage = R.string.auth_user_not_found)
    data object InternalServerError : AuthStateError(resMessage = R.string.auth_internal_server_error)
}

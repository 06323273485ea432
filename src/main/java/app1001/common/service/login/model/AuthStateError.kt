/*
 * Maps HTTP status codes to error objects carrying string resources for their messages. getError
 * selects the object and returns AuthApiError.UnknownError for any status without a case.
 */
package app1001.common.service.login.model

import androidx.annotation.StringRes
import io.ktor.http.HttpStatusCode
import tv.app1001.android.R

sealed class AuthStateError(
    @StringRes resMessage: Int
) : AuthApiError(
    resMessage = resMessage
) {
    companion object {
        fun getError(status: HttpStatusCode): AuthApiError {
            // Unlike AuthPasswordError, HttpStatusCode.Unauthorized has no case here, so it becomes UnknownError.
            return when (status) {
                HttpStatusCode.BadRequest -> AuthStateError.BadRequest
                HttpStatusCode.NotFound -> AuthStateError.UserNotFound
                HttpStatusCode.InternalServerError -> AuthStateError.InternalServerError
                else -> AuthApiError.UnknownError
            }
        }
    }

    /**
     * A 400 here maps to the missing-mobile-number resource, unlike AuthPasswordError.BadRequest,
     * which uses the missing-required-fields resource.
     */
    data object BadRequest : AuthStateError(resMessage = R.string.auth_mobile_number_not_provided)
    data object UserNotFound : AuthStateError(resMessage = R.string.auth_user_not_found)
    data object InternalServerError : AuthStateError(resMessage = R.string.auth_internal_server_error)
}

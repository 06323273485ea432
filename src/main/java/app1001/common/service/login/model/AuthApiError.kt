/*
 * Base error type for auth calls: each subclass carries a string resource id, and getErrorMessage
 * resolves it, yielding an empty string if the lookup fails.
 */
package app1001.common.service.login.model

import android.content.Context
import androidx.annotation.StringRes
import kotlinx.serialization.Serializable
import tv.app1001.android.R

@Serializable
sealed class AuthApiError(
    @StringRes val resMessage: Int,
) : Exception("AuthApiError") {
    open fun getErrorMessage(context: Context): String {
        return runCatching { context.getString(resMessage) }.getOrNull() ?: ""
    }

    data object UnknownError : AuthApiError(R.string.auth_unknown_error)
}

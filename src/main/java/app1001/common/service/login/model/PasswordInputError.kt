package app1001.common.service.login.model

import android.content.Context
import androidx.annotation.StringRes
import tv.app1001.android.R

/** What is wrong with the passwords typed on the reset screen, with the message shown for it. */
sealed class PasswordInputError(
    @StringRes val resMessage: Int,
) {
    fun getErrorMessage(context: Context): String = context.getString(resMessage)

    /** The new password and its confirmation differ. */
    data object PasswordsDoNotMatch : PasswordInputError(R.string.passwords_do_not_match)

    /** The middleware did not take the new password. */
    data object ResetFailed : PasswordInputError(R.string.auth_unknown_error)
}

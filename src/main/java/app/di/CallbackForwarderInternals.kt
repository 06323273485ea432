package app.di

import app.changepassword.NewPasswordChanged
import app.common.ui.OtpTextFieldValue
import app.profile.ProfileEventWithValue
import app.register.PasswordValueChanged
import app.resetpassword.ConfirmPasswordChanged
import app.signin.PasswordChanged
import search.SubmitQuery

/**
 * The kinds of [CallbackForwarder] that nothing in the tree creates (11, 14, 16, 17, 18 and 20):
 * text-field and profile events whose classes are not in the tree.
 */
class CallbackForwarderInternals(
    val callback: Function<*>,
    val kind: Int,
) : Function1<Any?, Any> {

    override fun invoke(value: Any?): Any {
        when (kind) {
            // Kind 20 reaches SubmitQuery through forwardValue's else branch.
            11, 14, 16, 17, 20 -> forwardValue(value as OtpTextFieldValue)
            // Kind 18 reaches ProfileEventWithValue through forwardBoolean's else branch.
            18 -> forwardBoolean(value as Boolean)
        }
        return Unit
    }

    fun forwardBoolean(b: Boolean) {
        when (kind) {
            else -> (callback as Function1<Any, Any>).invoke(ProfileEventWithValue(b))
        }
    }

    /**
     * Called directly with an unlisted kind, this sends SubmitQuery.
     */
    fun forwardValue(value: OtpTextFieldValue) {
        when (kind) {
            11   -> (callback as Function1<Any, Any>).invoke(PasswordChanged(value))
            14   -> (callback as Function1<Any, Any>).invoke(NewPasswordChanged(value))
            16   -> (callback as Function1<Any, Any>).invoke(PasswordValueChanged(value))
            17   -> (callback as Function1<Any, Any>).invoke(ConfirmPasswordChanged(value))
            else -> (callback as Function1<Any, Any>).invoke(SubmitQuery(value))
        }
    }
}

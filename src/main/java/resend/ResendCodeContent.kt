package resend

import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import kotlin.jvm.internal.Lambda
import app1001.common.feature.auth.otpResetPassword.OTPResetPasswordState
import ui.invokeComposable

/**
 * The countdown beside the resend-code label of the reset OTP screen (kind 25, the only one the
 * tree creates): the seconds left before a new code may be asked for.
 */
class ResendCodeContent(
    private val state: OTPResetPasswordState,
    private val kind: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    // Draws every time it is invoked (the body gets no change flags): the seconds come from the
    // state it was built with, which the composer's flags for the remembered lambda know nothing of.
    override fun invoke(composer: Composer, changed: Int) {
        invokeComposable(composer, 0) {
            Text(" " + state.timerValue, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        }
    }
}

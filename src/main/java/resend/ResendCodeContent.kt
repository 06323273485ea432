package resend

import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import kotlin.jvm.internal.Lambda
import otp.verification.OtpResetPasswordState
import ui.invokeComposable

/**
 * The countdown beside the resend-code label of the reset OTP screen (kind 25, the only one the
 * tree creates): the seconds left before a new code may be asked for.
 */
class ResendCodeContent(
    private val state: OtpResetPasswordState,
    private val kind: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        invokeComposable(composer, changed) {
            Text(" " + state.timerValue, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        }
    }
}

/*
 * Checks copying an OtpValidationState with a field mask. The mask picks which fields are taken
 * from the arguments, and every other field keeps the source state's value, whatever its argument.
 */
package otp.verification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class OtpValidationStateTest {
    private final OtpValidationState typed = OtpValidationState.copy$default(OtpValidationState.DEFAULT, "1234", false, false, false, false, false, 0, false, 2046);

    @Test
    public void eachMaskReplacesOnlyItsFields() {
        // 2046: the typed code only.
        assertEquals("1234", typed.code);
        assertEquals(OtpValidationState.DEFAULT.timerValue, typed.timerValue);
        // 1919: the timer only (the configured resend timer).
        OtpValidationState timer = OtpValidationState.copy$default(typed, null, false, false, false, false, false, 60, false, 1919);
        assertEquals(60, timer.timerValue);
        assertEquals("1234", timer.code);
        // 1647: a new countdown clears the request success, zeroes the timer and starts counting.
        OtpValidationState sent = new OtpValidationState("1234", false, true, typed.userOTPTextFieldValue, true, false, false, 60, false, "", false);
        OtpValidationState countdown = OtpValidationState.copy$default(sent, null, false, false, false, false, false, 0, true, 1647);
        assertFalse(countdown.isOtpRequestSuccess);
        assertEquals(0, countdown.timerValue);
        assertTrue(countdown.startCountDown);
        // The error flag comes from the state built just above, which the countdown mask leaves
        // alone.
        assertTrue(countdown.isError);
        // 2043: clears the error only.
        assertFalse(OtpValidationState.copy$default(countdown, null, false, false, false, false, false, 0, false, 2043).isError);
        // A mask of 2047 replaces no field, so the copy equals its source.
        assertEquals(countdown, OtpValidationState.copy$default(countdown, null, false, false, false, false, false, 0, false, 2047));
    }
}

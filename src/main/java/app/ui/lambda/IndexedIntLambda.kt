/*
 * Runs one of several one-argument actions chosen by index, each using the captured integer value.
 * Indices 1 and 2 request focus in direction value. Indices 6 and 7 always throw an error that
 * names value as an index. Indices 8, 9 and every other unlisted index fill in an analytics
 * event's name and attach value as a parameter.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.lambda

import analytics.EventBuilder
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusTargetNode

class IndexedIntLambda(
    private val value: Int,
    private val index: Int,
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = when (index) {
        0 -> (input as d0.f0_2).a - value
        // A null focus result is reported as false.
        1 -> (input as FocusTargetNode).requestFocus(FocusDirection(value)) ?: false
        2 -> (input as FocusTargetNode).requestFocus(FocusDirection(value)) ?: false
        6 -> {
            (input as Number).toInt()
            throw IndexOutOfBoundsException("Collection doesn't contain element at index $value.")
        }
        7 -> {
            (input as Number).toInt()
            throw IndexOutOfBoundsException("Sequence doesn't contain element at index $value.")
        }
        8 -> {
            val event = input as EventBuilder
            event.name = "svod_change_phone_number"
            event.param("timesClicked", value.toString())
            Unit
        }
        9 -> {
            val event = input as EventBuilder
            event.name = "svod_resend_otp_clicked"
            event.param("timesClicked", value.toString())
            Unit
        }
        else -> {
            // Every unlisted index, such as 3, 4 or 5, lands here and reports value as the
            // errorCode parameter.
            val event = input as EventBuilder
            event.name = "store_subscription_failed"
            event.param("errorCode", value.toString())
            Unit
        }
    }
}

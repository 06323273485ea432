/*
 * Records one code-send attempt; attemptSID reads the "attempt_sid" key, and each field must be
 * present to decode.
 */
package app1001.common.service.login.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SendCodeAttempt (
    @SerialName("attempt_sid") val attemptSID: String,
    val channel: String,
    val time: String,
)

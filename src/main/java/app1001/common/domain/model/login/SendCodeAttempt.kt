/*
 * Serializable record of one code-sending attempt, holding its identifier, channel and time as
 * plain strings.
 */
package app1001.common.domain.model.login

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults make every field optional when decoding, and attemptSID uses the serialized name
 * attempt_sid.
 */
@Serializable
data class SendCodeAttempt(@SerialName("attempt_sid") val attemptSID: String = "",
                           val channel: String = "",
                           val time: String = "")
{
}

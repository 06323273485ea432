/*
 * Immutable serializable value holding a send-SMS reply, nesting Lookup and SendCodeAttempt
 * values.
 */
package app1001.common.domain.model.login

import kotlinx.serialization.Serializable

/**
 * Each property has a default, so decoding tolerates absent keys; amount and payee default to
 * null.
 */
@Serializable
data class SendSMSResponse(
    val sid: String = "",
    val serviceSid: String = "",
    val accountSid: String = "",
    val seid: String = "",
    val to: String = "",
    val channel: String = "",
    val status: String = "",
    val valid: Boolean = false,
    val lookup: Lookup = Lookup(),
    val amount: String? = null,
    val payee: String? = null,
    val sendCodeAttempts: List<SendCodeAttempt> = listOf(),
    val dateCreated: String = "",
    val dateUpdated: String = "",
    val url: String = ""
)

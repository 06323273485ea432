/*
 * Decoded OTP-verification reply; absent keys default to empty strings, and the token fields may
 * also be null.
 */
package app1001.common.domain.model.account

import kotlinx.serialization.Serializable

@Serializable
data class OtpVerifiedResponse(
    val status: String = "",
    val authToken: String? = "",
    val refreshToken: String? = "",
    val resetToken: String? = "",
)

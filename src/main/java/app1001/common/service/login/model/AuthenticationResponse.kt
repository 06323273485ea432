/*
 * Serializable response holding customToken, which has no default, so decoding input without it
 * fails.
 */
package app1001.common.service.login.model

import kotlinx.serialization.Serializable

@Serializable
data class AuthenticationResponse(
    val customToken: String,
)

/*
 * Decodes a password-state reply; every field is nullable and defaults to null when absent.
 */
package app1001.common.service.login.model

import kotlinx.serialization.Serializable

@Serializable
data class PasswordStateResponse(
    val passwordSet: Boolean? = null,
    val error: String? = null,
    val message: String? = null
)

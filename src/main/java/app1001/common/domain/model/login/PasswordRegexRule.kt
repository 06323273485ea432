/*
 * Serializable rule pairing a key with a regex pattern and its flags; each field defaults to
 * empty.
 */
package app1001.common.domain.model.login

import kotlinx.serialization.Serializable

@Serializable
data class PasswordRegexRule(
    val key: String = "",
    val regex: String = "",
    val flags: String = ""
)

/*
 * Serializable holder for an optional carrier string, which stays null when the field is absent.
 */
package app1001.common.domain.model.login

import kotlinx.serialization.Serializable

@Serializable
data class Lookup(
    val carrier: String? = null
)

/*
 * Serializable wrapper for an optional carrier value; a missing key decodes to null.
 */
package app1001.common.service.login.model

import kotlinx.serialization.Serializable

@Serializable
data class Lookup(
    val carrier: String? = null
)

/*
 * Serializable reply with a status and an error, each nullable.
 */
package app1001.common.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class StatusResponse(
    val status: String?,
    val error: String?,
)

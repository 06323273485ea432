/*
 * Serializable pair of a status string and a nullable value.
 */
package app1001.common.domain.model.safeMode

import kotlinx.serialization.Serializable

@Serializable
data class SafeModeResponse(
	val status: String,
	val value: String?
)

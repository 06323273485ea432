/*
 * Serializable error details; remainingTime and attempts are strings that stay null when missing
 * from input.
 */
package app1001.common.domain.model.subscription

import kotlinx.serialization.Serializable

@Serializable
data class ErrorData(
    val remainingTime: String? = null,
    val attempts: String? = null
)

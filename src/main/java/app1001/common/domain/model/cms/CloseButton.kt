/*
 * Serializable model that holds only the text label of a close button.
 */
package app1001.common.domain.model.cms

import kotlinx.serialization.Serializable

@Serializable
data class CloseButton(
    val label: String
)

/*
 * Serializable model that holds only the text label of an action button.
 */
package app1001.common.domain.model.cms

import kotlinx.serialization.Serializable

@Serializable
data class ActionButton(
    val label: String
)

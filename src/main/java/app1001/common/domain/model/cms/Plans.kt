/*
 * Serializable list of Option entries; options is required and title is optional.
 */
package app1001.common.domain.model.cms

import kotlinx.serialization.Serializable

@Serializable
data class Plans(
    val options: List<Option>,
    val title: String? = null
)

/*
 * Serializable tag that pairs an icon id with a title; both are nullable and have no default
 * values.
 */
package app1001.common.domain.model.cms

import kotlinx.serialization.Serializable

@Serializable
data class TagsItem(

	val iconId: String?,
	val title: String?
)

/*
 * Serializable page model in which every property has a default value.
 */
package app1001.common.domain.model.cms

import kotlinx.serialization.Serializable

/**
 * The defaults let kotlinx.serialization decode input that omits any of these fields.
 */
@Serializable
data class EntitledPage(
    val id: String = "",
    val title: String = "",
    val template: Page.Template = Page.Template.EMPTY,
    val contentText: String = "",
    val containerList: List<Container> = emptyList(),
    val colorsMap: Map<String, Int> = emptyMap(),
)

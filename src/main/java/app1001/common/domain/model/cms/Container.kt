/*
 * Serializable model of a content row: a title, a layout template, its assets and an optional
 * query or recommendation id. Each Template pairs a layout (hero, carousel or grid) with an item
 * type.
 */
package app1001.common.domain.model.cms

import app1001.common.domain.model.Asset
import kotlinx.serialization.Serializable

@Serializable
data class Container(
    val title: String,
    val template: Template,
    val isViewAll: Boolean = false,
    val items: List<Asset> = emptyList(),
    val query: String = "",
    val recommendationId: String = "",
    val isLiveContent: Boolean = false,
) {
    /**
     * True only when a query is set, isViewAll is false and the template is not a Hero; a Grid
     * with a query and isViewAll false pages, while a Hero with that query does not.
     */
    fun isPaginationEnabled(): Boolean {
        return when {
            query.isNotEmpty() && !isViewAll && template !is Template.Hero -> true
            else -> false
        }
    }

    @Serializable
    sealed interface Orientation {
        @Serializable
        object Horizontal : Orientation
        @Serializable
        object Vertical : Orientation
    }

    @Serializable
    sealed interface ItemType {
        @Serializable
        object Category : ItemType
        @Serializable
        object Portrait : ItemType
        @Serializable
        object Wide : ItemType
        @Serializable
        object ContinueWatching : ItemType
        @Serializable
        object MovieRecommendations : ItemType
        @Serializable
        object ShowRecommendations : ItemType
    }

    @Serializable
    sealed interface Template {
        val itemType: ItemType

        @Serializable
        data class Hero(override val itemType: ItemType = ItemType.Wide) : Template

        @Serializable
        data class Carousel(override val itemType: ItemType) : Template

        @Serializable
        data class Grid(override val itemType: ItemType) : Template
    }
}

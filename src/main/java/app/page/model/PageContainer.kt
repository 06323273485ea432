package app.page.model

import kotlinx.serialization.Serializable

/** Layout of a page container; PageDomainMapper maps it by ordinal to Container.Template. */
@Serializable
enum class ContainerKind {
    HERO,
    CONTINUE_WATCHING,
    PORTRAIT_CAROUSEL,
    WIDE_CAROUSEL,
    CATEGORY_CAROUSEL,
    GENRE_CAROUSEL,
    PORTRAIT_GRID,
    WIDE_GRID,
    PORTRAIT_LIST,
    WIDE_LIST,
    CHANNEL_CAROUSEL,
}

/** What an item of a page container stands for (Show, Episode, Season, Category, Movie). */
@Serializable
enum class ItemKind { SHOW, EPISODE, SEASON, CATEGORY, MOVIE }

/** An item of a page container (the fields SwitchLambda kind 1 describes). */
@Serializable
data class PageItem(
    @JvmField val type: ItemKind = ItemKind.MOVIE,
    @JvmField val id: String = "",
    @JvmField val title: String = "",
    @JvmField val imageUrl: String = "",
)

/**
 * A container of a CMS page: the fields SwitchLambda kind 0 describes, in the order
 * PageDomainMapper hands them to Container (title, template, isViewAll, items, query,
 * recommendationId, isLive).
 */
@Serializable
data class PageContainer(
    @JvmField val title: String = "",
    @JvmField val template: ContainerKind = ContainerKind.PORTRAIT_CAROUSEL,
    @JvmField val isViewAll: Boolean = true,
    @JvmField val items: List<PageItem> = emptyList(),
    @JvmField val query: String = "",
    @JvmField val recommendationId: String = "",
    @JvmField val isLive: Boolean = false,
)

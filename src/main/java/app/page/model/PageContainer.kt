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

/** An item of a page container, as PageDomainMapper reads it. */
@Serializable
data class PageItem(
    @JvmField val kind: ItemKind = ItemKind.MOVIE,
    @JvmField val title: String = "",
    @JvmField val subtitle: String = "",
    @JvmField val imageUrl: String = "",
)

/** A container of a CMS page, as PageDomainMapper reads it. */
@Serializable
data class PageContainer(
    @JvmField val id: String = "",
    @JvmField val kind: ContainerKind = ContainerKind.PORTRAIT_CAROUSEL,
    @JvmField val title: String = "",
    @JvmField val subtitle: String = "",
    @JvmField val showTitle: Boolean = true,
    @JvmField val items: List<PageItem> = emptyList(),
    @JvmField val locked: Boolean = false,
)

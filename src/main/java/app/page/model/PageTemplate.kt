package app.page.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Template of a CMS page as Accedo One sends it; PageDomainMapper maps it by ordinal to
 * Page.Template (the identifiers are those Page.Template.get knows).
 */
@Serializable
enum class PageTemplate {
    @SerialName("elevate-modular-ui") MODULAR,
    @SerialName("elevate-filter") FILTER,
    @SerialName("elevate-my-content") MY_CONTENT,
    @SerialName("elevate-epg") EPG,
    @SerialName("elevate-search") SEARCH,
    @SerialName("elevate-show-detail") SHOW_DETAIL,
    @SerialName("elevate-movie-detail") MOVIE_DETAIL,
    @SerialName("elevate-program-detail") PROGRAM_DETAIL,
    @SerialName("elevate-profile") PROFILE,
    @SerialName("elevate-category") CATEGORY,
    @SerialName("elevate-view-all") VIEW_ALL,
    @SerialName("elevate-sign-in") SIGN_IN,
    @SerialName("elevate-downloads") DOWNLOADS,
    @SerialName("elevate-more") MORE,
    @SerialName("elevate-more-section") MORE_SETTINGS,
    @SerialName("elevate-language-selector") LANGUAGE_SELECTOR,
    @SerialName("elevate-terms") TERMS_AND_COND,
    @SerialName("elevate-help") HELP,
    @SerialName("subscription") SUBSCRIPTION,
    EMPTY,
}

/*
 * Defines the CMS page model as a serializable data class in which every field has a default, so a
 * Page can be decoded from partial input or built with no arguments. The nested Template enum
 * turns CMS template identifier strings into constants. The outer companion holds the shared
 * instance that uses all defaults.
 */
package app1001.common.domain.model.cms

import kotlinx.serialization.Serializable

/**
 * Modelo de dominio de una página del CMS.
 * EMPTY en el companion representa una página vacía.
 */
@Serializable
data class Page(
    val id: String = "",
    val title: String = "",
    val template: Template = Template.EMPTY,
    val contentText: String = "",
    val navigationMenus: List<TopNavigationMenu> = emptyList(),
    val containerList: List<Container> = emptyList(),
    val colorsMap: Map<String, Int> = emptyMap(),
    val entitledPage: EntitledPage? = null
) {
    //-----------
    // Definiciones
    //-----------
    enum class Template {

        MODULAR,
        FILTER,
        MY_CONTENT,
        EPG,
        SEARCH,
        SHOW_DETAIL,
        MOVIE_DETAIL,
        PROGRAM_DETAIL,
        PROFILE,
        CATEGORY,
        VIEW_ALL,
        SIGN_IN,
        DOWNLOADS,
        MORE,
        MORE_SETTINGS,
        PLAYER,
        LANGUAGE_SELECTOR,
        TERMS_AND_COND,
        HELP,
        SUBSCRIPTION,
        /**
         * Fallback constant that get returns for unmatched identifiers, and the default for a
         * Page's template.
         */
        EMPTY;


        /**
         * Matching is exact and case-sensitive: "elevate-epg" gives EPG, but "Elevate-EPG" or
         * "elevate-epg " gives EMPTY; "subscription" is the only identifier without the elevate-
         * prefix.
         */
        companion object {
            // Traduce el identificador de plantilla del CMS; valores desconocidos devuelven EMPTY
            fun get(template: String) = when (template) {
                "elevate-my-content" -> MY_CONTENT
                "elevate-player" -> PLAYER
                "subscription" -> SUBSCRIPTION
                "elevate-help" -> HELP
                "elevate-terms" -> TERMS_AND_COND
                "elevate-language-selector" -> LANGUAGE_SELECTOR
                "elevate-category" -> CATEGORY
                "elevate-downloads" -> DOWNLOADS
                "elevate-modular-ui" -> MODULAR
                "elevate-epg" -> EPG
                "elevate-search" -> SEARCH
                "elevate-filter" -> FILTER
                "elevate-more" -> MORE
                "elevate-sign-in" -> SIGN_IN
                "elevate-more-section" -> MORE_SETTINGS
                "elevate-profile" -> PROFILE
                "elevate-show-detail" -> SHOW_DETAIL
                "elevate-movie-detail" -> MOVIE_DETAIL
                "elevate-program-detail" -> PROGRAM_DETAIL
                "elevate-view-all" -> VIEW_ALL
                else -> EMPTY
            }
        }
    }

    /**
     * Because Page is a data class, any Page built with no arguments equals EMPTY, so emptiness
     * can be tested by value.
     */
    companion object {
        //-----------
        // Propiedades de clase
        //-----------
        val EMPTY = Page()
    }
}

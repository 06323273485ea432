/*
 * Serializable navigation entry that links a display title and a route string to a required Page.
 */
package app1001.common.domain.model.cms

import kotlinx.serialization.Serializable

@Serializable
data class SubNavigationRoute(
	val title: String = "",
	val route: String = "",
	val page: Page,
) {
	/**
	 * Route names kept as compile-time string constants.
	 */
	companion object {
		const val VIEWALL_ROUTE = "view-all"
		const val CATEGORY_ROUTE = "category"
		const val PLAYER_ROUTE = "player"
		const val MOVIE_ROUTE = "movie"
		const val SHOW_ROUTE = "show"
		const val PROGRAM_ROUTE = "program"
	}
}

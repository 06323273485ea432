package app.navigation

import app1001.common.domain.model.cms.Page

/**
 * A destination reached from inside a page (details, category, view all ...) with the route the
 * navigation graph registers for it.
 */
data class SubNavigationItem(
    val title: String,
    val route: String,
    val page: Page,
)

package app.navigation.category

import app1001.common.domain.model.cms.SubNavigationRoute

/**
 * The "view all" page of a row, registered under the configuration's own route name.
 */
object ViewAllDestination {
    const val route = SubNavigationRoute.VIEWALL_ROUTE
}

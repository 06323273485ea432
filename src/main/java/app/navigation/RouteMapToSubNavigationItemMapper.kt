package app.navigation

/**
 * Handed to HomeViewModel, which builds the sub-navigation items itself.
 */
class RouteMapToSubNavigationItemMapper

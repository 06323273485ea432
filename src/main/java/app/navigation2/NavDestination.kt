package app.navigation2

/**
 * A place the app can navigate to, shown under its title.
 */
interface NavDestination {
    val title: String
}

package app.navigation2

/**
 * Extra option a top-level navigation item may carry; the menu mapper sets none.
 */
enum class NavigationOption

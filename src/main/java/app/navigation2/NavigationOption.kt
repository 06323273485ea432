package app.navigation2

/**
 * Extra option a top-level navigation item may carry; the menu mapper sets none, the More screen
 * marks its own subscriptions, account-settings and contact-us entries.
 */
enum class NavigationOption {
    MY_SUBSCRIPTION,
    ACCOUNT_SETTINGS,
    CONTACT_US,
}

/** Test tag of the More screen row that carries this option. */
fun NavigationOption.toTestTag(): String = "more_screen_" + name.lowercase()

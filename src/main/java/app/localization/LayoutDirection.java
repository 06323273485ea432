package app.localization;

/**
 * Layout direction of the app's localization; the constants share their names with the
 * configuration's Directionality, which is converted by name.
 */
public enum LayoutDirection {
    LTR,
    RTL
}

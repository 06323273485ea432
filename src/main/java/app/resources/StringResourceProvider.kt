package app.resources

/**
 * Strings of the app in the language of the loaded configuration.
 */
interface StringResourceProvider

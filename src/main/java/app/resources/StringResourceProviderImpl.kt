package app.resources

/**
 * Holds the dictionary of the configuration last loaded.
 */
class StringResourceProviderImpl : StringResourceProvider {
    var dictionary: Map<String, String> = emptyMap()
}

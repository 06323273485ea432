package app.navigation4

/**
 * Marks the DI modules that provide the mappers.
 */
interface MapperModule

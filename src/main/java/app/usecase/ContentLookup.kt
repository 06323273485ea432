package app.usecase

/**
 * Content of a category (ContentLookupUseCase).
 */
interface ContentLookup

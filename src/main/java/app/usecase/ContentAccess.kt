package app.usecase

/**
 * Access to content (ContentUseCase).
 */
interface ContentAccess

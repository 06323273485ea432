package app.usecase

/**
 * An asset in a given language (AssetByLanguageUseCase).
 */
interface AssetByLanguageSource

package app.usecase

/**
 * Deletes downloaded assets (AssetEventHandler).
 */
interface AssetDeleter

package app.usecase

/**
 * Writes downloaded assets (AssetEventHandler).
 */
interface AssetStoreWriter

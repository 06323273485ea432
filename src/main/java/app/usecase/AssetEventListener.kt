package app.usecase

/**
 * Listener of downloaded-asset events (AssetEventHandler).
 */
interface AssetEventListener

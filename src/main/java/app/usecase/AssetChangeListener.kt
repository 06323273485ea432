package app.usecase

/**
 * Listener of downloaded-asset changes (AssetEventHandler).
 */
interface AssetChangeListener

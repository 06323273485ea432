package app.usecase

/**
 * The downloaded assets (AssetEventHandler).
 */
interface AssetRepository

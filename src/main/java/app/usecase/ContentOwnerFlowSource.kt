package app.usecase

/**
 * Owner of content flows (AssetEventHandler).
 */
interface ContentOwnerFlowSource

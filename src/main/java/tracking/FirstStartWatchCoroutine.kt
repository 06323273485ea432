/*
 * Forwards a first watch start, with its package and premium content types, to the app launch
 * logger, passing the asset inside an AssetCallback.
 */
package tracking

import app1001.common.domain.model.MediaAsset
import app1001.common.domain.model.subscription.PackageType
import app1001.common.domain.model.subscription.PremiumContentType
import callbacks.AssetCallback

private suspend fun AnalyticsService.firstStartWatch(
    packageType: PackageType,
    premiumContentType: PremiumContentType,
    mediaAsset: MediaAsset
) {
    // The asset is handed over wrapped in a callback (variant 19).
    appLaunchLogger.logFirstStartWatchEvent(packageType, premiumContentType, AssetCallback(mediaAsset, 19))
}

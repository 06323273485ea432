package app.data.local

/**
 * Analytics kept on the device, such as whether the app launch was logged already.
 */
interface LocalAnalyticsDataSourceHelper {
    suspend fun logAppLaunchIfFirst(event: AppLaunchEvent)
}

package app1001.common.data.local.datasource

import android.content.Context
import app.data.local.AppLaunchEvent
import app.data.local.LocalAnalyticsDataSourceHelper
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Records in the "local_analytics" shared preferences when each launch event was first logged;
 * a later call for the same event leaves the first time in place.
 */
class LocalAnalyticsDataSourceHelperImpl @Inject constructor(
    @ApplicationContext context: Context,
) : LocalAnalyticsDataSourceHelper {
    private val preferences = context.getSharedPreferences("local_analytics", Context.MODE_PRIVATE)

    override suspend fun logAppLaunchIfFirst(event: AppLaunchEvent) = withContext(Dispatchers.IO) {
        if (!preferences.contains(event.name)) {
            preferences.edit().putLong(event.name, System.currentTimeMillis()).commit()
        }
        Unit
    }
}

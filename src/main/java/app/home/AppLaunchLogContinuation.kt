/*
 * Starts a viewModelScope coroutine that records an APP_START event through logAppLaunchIfFirst.
 */
package app.home

import androidx.lifecycle.viewModelScope
import app.data.local.AppLaunchEvent
import kotlinx.coroutines.launch

internal fun HomeViewModel.appLaunchLog() {
    viewModelScope.launch {
        localAnalyticsDataSourceHelper.logAppLaunchIfFirst(AppLaunchEvent.APP_START)
    }
}

package app.home

import app.launch.AppLaunchEvent

private fun MainViewModel.appLaunchLog() {
    tnHelper.launchSuspend {
        // Nothing here stops repeat calls; logAppLaunchIfFirst decides whether to log.
        analyticsHelper.logAppLaunchIfFirst(AppLaunchEvent.APP_START)
    }
}

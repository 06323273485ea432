/*
 * Returns an event configurer whose event name depends on kind. Each variant attaches the current
 * package type code as a string.
 */
package app.home

import app.tracking.AnalyticsEvent

// kind selects which sport-access event is tracked
fun sportAccessTracking(viewModel: HomeViewModel, kind: Int): (AnalyticsEvent) -> Unit = { event ->
    when (kind) {
        0 -> {
            event.name = "tod_sport_access_exited"
            event["package_type"] = viewModel.packageTypeState.value.code.toString()
        }

        1 -> {
            event.name = "osn_sport_access_exited"
            event["package_type"] = viewModel.packageTypeState.value.code.toString()
        }

        else -> {
            // Any kind other than 0 or 1, for example 2 or -1, tracks the canceled event.
            event.name = "tod_sport_access_canceled"
            event["package_type"] = viewModel.packageTypeState.value.code.toString()
        }
    }
}

package app.home

import app.tracking.EventBus

suspend fun familyModeSwitch(viewModel: HomeViewModel) {
    // The event follows the current safe mode flag; safe mode is toggled from its own flag.
    if (viewModel.safeModeState.value.activateSafeMode) {
        EventBus.trackers.sendEvent("switch_familymode_off")
    } else {
        EventBus.trackers.sendEvent("switch_familymode_on")
    }
    viewModel.applySafeMode(!viewModel.safeModeState.value.activateSafeMode)
}

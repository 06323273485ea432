package app.ui.actions

import app.createpassword.CreatePasswordViewModel

/**
 * Suspends until the effects flow completes; each event's value is ignored.
 */
suspend fun collectFlowJob(
    viewModel: CreatePasswordViewModel,
    onEvent: () -> Unit
) {
    viewModel.effects.collect { onEvent() }
}

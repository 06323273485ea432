/*
 * Suspends while it collects the view model's events, calling onEvent once for each emission and
 * ignoring the value.
 */
package app.ui.actions

import app.createpassword.CreatePasswordViewModel

suspend fun collectFlowJob(
    viewModel: CreatePasswordViewModel,
    onEvent: () -> Unit
) {
    viewModel.events.collect { onEvent() }
}

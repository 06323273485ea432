/*
 * Collects the view model's events and calls onEvent once for each one, without passing the event
 * on; run suspends while collecting.
 */
package app.profile.ui

import app1001.common.feature.profile.ProfileViewModel
import kotlinx.coroutines.CoroutineScope

class ProfileEventCollector(
    private val viewModel: ProfileViewModel,
    private val onEvent: () -> Unit,
) {

    suspend fun run(scope: CoroutineScope) {
        viewModel.events.collect { event ->
            onEvent()
        }
    }
}

/*
 * Hides the ISP subscription dialog, clears its remind-later flag, then sends a tracking event
 * through the event bus.
 */
package app.home

import app.tracking.EventBus
import kotlinx.coroutines.flow.update

class RemindLaterAction(private val viewModel: HomeViewModel) {

    suspend operator fun invoke() {

        viewModel.ispSubscriptionState.update {
            it.copy(
                showDialog = false,
                remindLater = false
            )
        }

        EventBus.trackers.sendEvent("supercell_remind_later")
    }
}

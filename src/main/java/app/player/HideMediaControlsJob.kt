package app.player

import kotlinx.coroutines.delay

class HideMediaControlsJob(val player: MediaControllerView) {
    suspend operator fun invoke() {
        // Controls stay visible for 3 seconds. Cancelling the coroutine during the delay means the
        // hide event is never emitted.
        delay(3000L)

        MediaControllerView.eventEmitterOf(player).emit("hideMediaControls")
    }
}

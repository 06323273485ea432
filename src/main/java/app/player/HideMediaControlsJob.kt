/*
 * A suspend job that waits three seconds and then emits hideMediaControls on the player's event
 * emitter.
 */
package app.player

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class HideMediaControlsJob(val player: MediaControllerView) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(3000L)

        MediaControllerView.eventEmitterOf(player).emit("hideMediaControls")
    }
}

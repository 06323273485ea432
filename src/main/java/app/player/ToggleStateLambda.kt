/*
 * A zero-argument action that passes player state to playerIntent. Mode 0 sends the inverted
 * autoplay-next flag, and other modes send the intro end time.
 */
package app.player

import kotlin.jvm.internal.Lambda

class ToggleStateLambda(val playerIntent: Function1<Any?, Any?>, val playerState: PlayerViewState, val isPlaying: Int) : Lambda<Unit>(
    0
), Function0<Unit> {

    override fun invoke() {
        when (isPlaying) {
            0 -> playerIntent.invoke(!playerState.isAutoPlayNext)
            else -> playerIntent.invoke(playerState.introEndTimeMs)
        }
    }
}

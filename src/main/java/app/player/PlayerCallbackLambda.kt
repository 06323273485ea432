/*
 * A one-argument PlayerActivity callback. Mode 0 treats the argument as a mute flag and sends
 * MuteChanged, and other modes seek the video view to the argument as a position.
 */
package app.player

import app.playermodel.MuteChanged
import kotlin.jvm.internal.Lambda
import mobile.feature.player.brightcove.PlayerActivity

class PlayerCallbackLambda(val activity: PlayerActivity, val switch: Int) :
    Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(p1: Any?) {
        when (switch) {
            0 -> {
                val muted = p1 as Boolean
                activity.viewModel.handleEvent(MuteChanged(muted))
            }
            else -> {
                val position = (p1 as Number).toLong()
                activity.videoView.seekTo(position)
            }
        }
    }
}

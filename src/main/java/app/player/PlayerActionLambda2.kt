/*
 * One zero-argument action per player button, with callback choosing what it does on a
 * PlayerActivity. Mode 0 passes a back press to the view model. Mode 1 tracks the back button and
 * finishes the activity. Mode 2 pauses playback, hides the controller, tracks a subtitles click
 * and reports the controls as visible. Mode 3 pauses or resumes the ad. Any other mode finishes
 * the activity.
 */
package app.player

import services.ServiceLocator
import app.playermodel.BackPressed
import app.playermodel.ControlsVisibilityChanged
import app.tracking.TrackerGroup
import kotlin.jvm.internal.Lambda
import mobile.feature.player.brightcove.PlayerActivity

class PlayerActionLambda2(val playerActivity: PlayerActivity, val callback: Int) :
    Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        val activity = playerActivity
        when (callback) {
            0 -> {
                val viewModel = activity.viewModel
                viewModel.handleEvent(BackPressed(activity))
            }
            1 -> {
                val eventBus = ServiceLocator.tracker() as TrackerGroup
                eventBus.sendEvent("player_back_button")
                playerActivity.finish()
            }
            2 -> {
                activity.videoView.pause()
                activity.videoView.onControllerHide()
                val eventBus2 = ServiceLocator.tracker() as TrackerGroup
                // SwitchLambda.SUBTITLES_CLICK is mode 5, which names the tracked event
                // subtitles.click.
                eventBus2.trackEvent(SwitchLambda.SUBTITLES_CLICK)
                val viewModel = activity.viewModel
                viewModel.handleEvent(ControlsVisibilityChanged(true))
            }
            3 -> {
                val imaComponent = activity.imaComponent
                if (imaComponent != null && imaComponent.isPlayingAd()) {
                    val adPlayer = activity.imaComponent?.videoAdPlayer
                    if (adPlayer != null) {
                        adPlayer.pauseAd()
                    }
                } else {
                    val adPlayer = activity.imaComponent?.videoAdPlayer
                    if (adPlayer != null) {
                        adPlayer.resumeAd()
                    }
                }
            }
            else -> {
                playerActivity.finish()
            }
        }
    }
}

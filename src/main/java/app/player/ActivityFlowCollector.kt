package app.player

import app1001.common.player.ConnectivityState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import mobile.feature.player.brightcove.PlayerActivity

/**
 * Collector of the player activity's flows; [kind] 18 takes the connectivity updates: while the
 * connection is lost the video pauses, and a video that waited for it (reconnecting) plays on
 * when it is back.
 */
class ActivityFlowCollector(
    private val kind: Int,
    private val activity: PlayerActivity,
    private val scope: CoroutineScope,
) : FlowCollector<ConnectivityState> {
    private var waiting = false

    override suspend fun emit(value: ConnectivityState) {
        val videoView = activity.videoView
        when (value) {
            ConnectivityState.Connected -> if (waiting) {
                waiting = false
                videoView.start()
            }
            ConnectivityState.Reconnecting -> {
                waiting = true
                videoView.pause()
            }
            ConnectivityState.Lost -> videoView.pause()
        }
    }
}

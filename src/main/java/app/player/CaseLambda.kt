package app.player

import app.tracking.AnalyticsEvent
import player.PlayerViewModel

/**
 * The analytics event PlayerEventListener sends for a playback event: the player's parameters
 * (PlayerViewModel.eventParams), named by [kind] (the end of the video, 10, is "playback.complete";
 * the tree names no other, and they go as "playback.event" with their kind).
 */
class CaseLambda(private val viewModel: PlayerViewModel, private val kind: Int) : (AnalyticsEvent) -> Any? {
    override fun invoke(event: AnalyticsEvent): Any? {
        event.name = if (kind == 10) "playback.complete" else "playback.event"
        event.properties().putAll(viewModel.eventParams)
        if (kind != 10) event.put("kind", kind)
        return Unit
    }
}

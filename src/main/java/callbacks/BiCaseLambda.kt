package callbacks

import app.tracking.AnalyticsEvent
import com.brightcove.player.event.Event
import player.PlayerViewModel

/**
 * The analytics event of a player's playback error (PlayerEventListener, kind 21): "playback.error"
 * with the error, the player's parameters and the error's message. It is the same event as kind 21 of
 * app.ui.callbacks.CaseLambda, which does not compile yet.
 */
class BiCaseLambda(private val kind: Int, private val event: Event, private val viewModel: PlayerViewModel) :
    (AnalyticsEvent) -> Any? {
    override fun invoke(track: AnalyticsEvent): Any? {
        track.error = event.properties["error"] as? Exception
        track.name = "playback.error"
        track.properties().putAll(viewModel.eventParams)
        track.put(
            "errorMessage",
            (event.properties["error"] as? Exception)?.message ?: event.properties["error"] as? String ?: "",
        )
        return Unit
    }
}

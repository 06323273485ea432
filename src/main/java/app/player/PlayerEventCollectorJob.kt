package app.player

import app.playermodel.PlayerEvent
import kotlinx.coroutines.CoroutineScope
import mobile.feature.player.brightcove.PlayerActivity

/** Hands each player event the view model posts (its effects) to [eventHandler]. */
class PlayerEventCollectorJob(
    private val activity: PlayerActivity,
    private val eventHandler: PlayerEventHandlerRef,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.viewModel.events.collect { effect -> if (effect is PlayerEvent) eventHandler(effect) }
    }
}

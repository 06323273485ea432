/*
 * Wraps a PlayerViewModel as a Kotlin function reference to handleEvent, so it works both as a
 * (PlayerEvent) -> Any? callback and as a KFunction.
 */
package app.player

import player.PlayerViewModel
import app.playermodel.PlayerEvent
import kotlin.jvm.internal.FunctionReferenceImpl

/** Function reference to [PlayerViewModel.handleEvent]. */
class PlayerEventHandlerRef(
    viewModel: PlayerViewModel,
    private val variant: Int,
) : FunctionReferenceImpl(
    1,
    viewModel,
    PlayerViewModel::class.java,
    "handleEvent",
    "handleEvent(Lapp/playermodel/PlayerEvent;)V",
    0,
), (PlayerEvent) -> Any? {
    override fun invoke(event: PlayerEvent): Any? {
        (receiver as PlayerViewModel).handleEvent(event)
        // Returning Unit satisfies the Any? result type.
        return Unit
    }
}

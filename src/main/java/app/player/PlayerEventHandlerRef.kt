package app.player

import player.PlayerViewModel
import app1001.common.player.PlayerEvent
import kotlin.jvm.internal.FunctionReferenceImpl

/** Function reference to [PlayerViewModel.processEvent]. */
class PlayerEventHandlerRef(
    viewModel: PlayerViewModel,
    private val variant: Int,
) : FunctionReferenceImpl(
    1,
    viewModel,
    PlayerViewModel::class.java,
    "processEvent",
    "processEvent(Lapp1001/common/player/PlayerEvent;)V",
    0,
), (PlayerEvent) -> Unit {
    /**
     * Always dispatches to the bound view model; the variant value does not change which method
     * runs.
     */
    override fun invoke(event: PlayerEvent) {
        (receiver as PlayerViewModel).processEvent(event)
    }
}

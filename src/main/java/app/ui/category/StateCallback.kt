/*
 * Builds a zero-argument callback that reads a Compose State only when invoked and sends one event
 * to a callback, so each check sees the latest value, not the one at creation. Kinds 0 and 1
 * request another page from a CategoryDataState, and any other kind flips ad mute from a
 * PlayerViewState.
 */
package app.ui.category

import androidx.compose.runtime.State
import app.browse.CategoryDataState
import app.browse.FetchAssetsFromQuery
import app.browse.OnLoadNextPage
import app.player.PlayerViewState
import app.playermodel.MuteChanged
import app.ui.screens.categoryState
import kotlin.reflect.KFunction

class StateCallback(val callback: KFunction<*>, val state: State<*>, val kind: Int) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // In the else branch each call sends the opposite of the current adMute, so repeated calls
        // alternate it.
        when (kind) {
            0 -> {
                // Kind 0 pages from the state's own offset, while kind 1 uses the item count as
                // its offset. With 40 items loaded, kind 1 sends FetchAssetsFromQuery(40).
                if ((state.value as CategoryDataState).hasMorePage && !(state.value as CategoryDataState).isLoading) {
                    (callback as (Any?) -> Unit)(OnLoadNextPage((state.value as CategoryDataState).offset))
                }
            }

            1 -> {
                // Only page further once something is shown, more pages exist and no load is running
                if ((categoryState(state).items as Collection<*>).isNotEmpty() &&
                    (state.value as CategoryDataState).hasMorePage &&
                    !(state.value as CategoryDataState).isLoading
                ) {
                    (callback as (Any?) -> Unit)(FetchAssetsFromQuery((state.value as CategoryDataState).items.size))
                }
            }

            else -> (callback as (Any?) -> Unit)(MuteChanged(!(state.value as PlayerViewState).adMute))
        }
    }


}

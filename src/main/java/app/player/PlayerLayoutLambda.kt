/*
 * Builds the player screen through three nested instances of the same class. The public
 * constructor starts at variant 2, which wraps a variant-1 instance in PlayerWindowContainer; that
 * instance forces LTR around a variant-0 instance, which draws the actual layout. All levels share
 * one handler, the same state holders and the activity.
 */
package app.player

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.playermodel.PlayerEvent
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import app1001.common.player.ConnectivityState
import kotlin.reflect.KFunction
import mobile.feature.player.brightcove.PlayerActivity

/**
 * Player layout: variant 2 wraps the content in [PlayerWindowContainer], variant 1 forces a
 * left-to-right layout and variant 0 places the header, connectivity banner and controls.
 */
class PlayerLayoutLambda(
    private val eventHandler: KFunction<*>,
    private val uiState: State<PlayerViewState>,
    private val activity: PlayerActivity,
    private val connectivityState: State<ConnectivityState>,
    private val variant: Int,
) {
    /**
     * This is the entry point for callers: it fixes variant to 2, so rendering always starts at
     * the outermost wrapper. It takes the narrower PlayerEventHandlerRef type, which the cast in
     * variant 0 depends on.
     */
    constructor(
        uiState: State<PlayerViewState>,
        eventHandler: PlayerEventHandlerRef,
        activity: PlayerActivity,
        connectivityState: State<ConnectivityState>,
    ) : this(eventHandler, uiState, activity, connectivityState, 2)

    @Composable
    operator fun invoke() {
        // Any variant other than 0 or 1 takes the window container branch.
        when (variant) {
            0 -> Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                // Reading uiState.value during composition subscribes this scope, so the header,
                // banner and controls recompose when state changes. The back action finishes the
                // activity.
                PlayerHeader(Modifier.align(Alignment.TopCenter), { activity.finish() }, uiState.value)
                ConnectivityBanner(connectivityState.value, uiState.value, Modifier.align(Alignment.Center))
                // The event lambda is remembered with eventHandler and uiState as keys, so it is
                // rebuilt only when one of those objects changes. Its cast requires eventHandler
                // to be a PlayerEventHandlerRef.
                PlayerControls(
                    Modifier.align(Alignment.BottomCenter),
                    uiState.value,
                    PlayerCallbackLambda(activity, 3),
                    remember(eventHandler, uiState) { { event: PlayerEvent -> (eventHandler as PlayerEventHandlerRef)(event) } },
                )
            }
            1 -> CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
                // The trailing () renders the new instance at once, inside the provider.
                PlayerLayoutLambda(eventHandler, uiState, activity, connectivityState, 0)()
            }
            else -> PlayerWindowContainer {
                PlayerLayoutLambda(eventHandler, uiState, activity, connectivityState, 1)()
            }
        }
    }
}

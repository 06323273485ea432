package app.cast

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.mediarouter.app.MediaRouteButton

// Kind 0 creates the route button from a Context; any other kind updates an existing button.
class MediaRouteButtonFactory : (Any?) -> Any {
    val kind: Int

    val enabled: Boolean
    val state: MutableState<Boolean>

    constructor(enabled: Boolean, state: MutableState<Boolean>, kind: Int) {
        this.kind = kind
        this.enabled = enabled
        this.state = state
    }

    /**
     * Kind 0 returns the new button. Other kinds return Unit and need argument to already be an
     * MediaRouteButton, or the cast throws.
     */
    override operator fun invoke(argument: Any?): Any {
        when (kind) {
            0 -> {
                val context = argument as Context
                val mediaRouteBtn = MediaRouteButton(context)
                // When disabled, the listener is cleared, so no click handler is left over.
                if (enabled) mediaRouteBtn.setCustomOnClickListener(ToggleStateAction(state, 0)) else mediaRouteBtn.setCustomOnClickListener(null)
                return mediaRouteBtn
            }
            else -> {
                // Runs again on each update, so the listener follows the current enabled value.
                // Without a lifecycle owner, no observer is added.
                val mediaRouteBtn = argument as MediaRouteButton
                if (enabled) mediaRouteBtn.setCustomOnClickListener(ToggleStateAction(state, 1)) else mediaRouteBtn.setCustomOnClickListener(null)
                // Let the button follow the lifecycle of the view tree it is attached to.
                mediaRouteBtn.findViewTreeLifecycleOwner()?.lifecycle?.addObserver(mediaRouteBtn)
                return Unit
            }
        }
    }
}

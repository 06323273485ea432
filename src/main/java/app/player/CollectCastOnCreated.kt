/*
 * Ties cast-state collection to the activity lifecycle: collection runs from CREATED and is
 * cancelled on destroy.
 */
package app.player

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import mobile.feature.player.brightcove.PlayerActivity

private suspend fun collectCastOnCreated(activity: PlayerActivity) {
    activity.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
        collectCastState(activity)
    }
}

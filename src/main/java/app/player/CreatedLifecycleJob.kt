/*
 * Starts CreatedStateCollector each time the activity's lifecycle reaches CREATED and cancels it
 * when the lifecycle drops below that state.
 */
package app.player

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import mobile.feature.player.brightcove.PlayerActivity
import kotlinx.coroutines.CoroutineScope

/** Runs [CreatedStateCollector] while the activity is at least CREATED. */
class CreatedLifecycleJob(
    private val activity: PlayerActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // repeatOnLifecycle suspends until the lifecycle is destroyed, so the calling coroutine
        // stays busy for the activity's whole life.
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED, CreatedStateCollector(activity))
    }
}

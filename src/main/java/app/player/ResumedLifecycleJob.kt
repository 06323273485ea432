/*
 * Starts StateCollectorJob each time the activity reaches RESUMED and cancels it on pause, so
 * connectivity updates are collected only while in the foreground.
 */
package app.player

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import mobile.feature.player.brightcove.PlayerActivity

/** Runs [StateCollectorJob] while the activity is RESUMED. */
class ResumedLifecycleJob(
    private val activity: PlayerActivity,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        activity.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED, StateCollectorJob(activity))
    }
}

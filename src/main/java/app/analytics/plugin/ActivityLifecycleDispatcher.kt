package app.analytics.plugin

import android.app.Activity
import app.session.ActivityCallbackEvent

/**
 * Drains the activity-callback channel and dispatches each
 * [ActivityCallbackEvent] to the matching [LifecycleCallbacks] callback.
 */
class ActivityLifecycleDispatcher(
    private val owner: LifecycleCallbacks,
) {

    /**
     * Drains the activity-callback channel of [owner]. For each event whose
     * activity is still alive, calls the callback matching the event's type.
     */
    suspend operator fun invoke() {
        val channel = owner.events.channel
        // The loop suspends between events and ends only when the channel is closed.
        for (event in channel) {
            // Any other element type throws here and ends the loop.
            val castEvent = event as ActivityCallbackEvent
            // A cleared reference means the activity is gone, so the event is dropped.
            val activity = castEvent.activity.get() as Activity? ?: continue
            // Matching on ordinals makes the enum's declaration order significant, and any ordinal
            // above 5 is ignored.
            when (castEvent.type.ordinal) {
                0 -> owner.onActivityCreated(activity, activity.intent?.extras)
                1 -> owner.onActivityStarted(activity)
                2 -> owner.onActivityResumed(activity)
                3 -> owner.onActivityPaused(activity)
                4 -> owner.onActivityStopped(activity)
                5 -> owner.onActivityDestroyed(activity)
            }
        }
    }
}

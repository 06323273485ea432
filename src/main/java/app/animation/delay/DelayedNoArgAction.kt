/*
 * Runs a no-argument action, waits duration milliseconds, then clears the shared job reference.
 */
package app.animation.delay

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

internal suspend fun DelayedNoArgAction(
    action: () -> Unit,
    duration: Long,
    jobRef: Ref.ObjectRef<Job?>
) {
    action()
    delay(duration)
    jobRef.element = null
}

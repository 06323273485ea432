/*
 * Runs an action with its value, waits duration milliseconds, then clears the job reference.
 */
package app.animation.delay

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

internal suspend fun DelayedAction(
    action: (Any?) -> Unit,
    value: Any?,
    duration: Long,
    jobRef: Ref.ObjectRef<Job?>
) {
    action(value)
    delay(duration)
    jobRef.element = null
}

/*
 * Launches the action and its delay only when the reference holds no job, so later calls are
 * dropped until DelayedNoArgAction sets it back to null.
 */
package app.animation.delay

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

internal fun LaunchIfAbsent(
    targetRef: Ref.ObjectRef<Job?>,
    scope: CoroutineScope,
    action: () -> Unit,
    duration: Long,
) {
    if (targetRef.element == null) {
        targetRef.element = scope.launch { DelayedNoArgAction(action, duration, targetRef) }
    }
}

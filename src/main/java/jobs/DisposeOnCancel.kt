/*
 * Completion handler that disposes handle on every call, whatever the mode or cause.
 */
package jobs

import kotlinx.coroutines.DisposableHandle

class DisposeOnCancel(val handle: DisposableHandle, val mode: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        when (mode) {
            0 -> handle.dispose()
            else -> handle.dispose()
        }
    }
}

/*
 * await returns at once when released is true. Otherwise it parks the caller, and once resumed it
 * wakes the waiter it replaced.
 */
package app.scroll.state

import app.ui.node.Gate
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class SuspendableGate : Gate {
	var continuation: Continuation<Unit>? = null
	var released = false

	suspend fun await() {
		if (released) return

		val previous = continuation
		suspendCoroutine<Unit> { continuation = it }

		// complete previous waiter (if any)
		previous?.resume(Unit)
	}
}

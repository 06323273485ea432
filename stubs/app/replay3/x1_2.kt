// Stand-in for the Amplitude session-replay SDK's debounce loop (the SDK is not served; R8 left the
// coroutine body without a name): the MutationProcessor's coroutine runs each capture that reaches
// its one-slot channel, then waits the debounce delay, so captures asked for meanwhile collapse into
// the next one.
package app.replay3

import com.amplitude.android.sessionreplay.SessionReplay
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class x1_2(
    val processor: MutationProcessor,
    completion: Continuation<*>?,
    val kind: Int,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        suspend {
            for (action in processor.events) {
                @Suppress("UNCHECKED_CAST")
                (action as () -> Unit)()
                delay(SessionReplay.DEBOUNCER_DELAY_MS)
            }
        }.startCoroutineUninterceptedOrReturn(continuation)
}

/*
 * Schedules one delayed replay flush per owner. On its first run it stops early if the scope is
 * inactive, the owner is disabled or a flush is already pending. Otherwise it sets the owner's
 * flushScheduled flag, suspends for the delay read from the configuration, then posts
 * ReplayCommand(2, null) to the owner's commands and clears the flag. The label field drives the
 * resume: 0 before the delay and 1 after it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.replay

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.throwOnFailure

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.jvm.functions.Function2
class ReplayFlushSuspendLambda(val owner: ReplayController, `$completion`: Continuation<*>?) : SuspendLambda(2, `$completion`), Function2<Any?, Any?, Any?> {
    /**
     * Any value other than 0 or 1 makes invokeSuspend throw IllegalStateException.
     */
    var label: Int = 0
    var scope: Any? = null

    /**
     * Each launch gets a fresh instance that keeps the scope argument, so invokeSuspend can test
     * isActive on it.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val created = ReplayFlushSuspendLambda(owner, completion)
        created.scope = value
        return created as Continuation<Unit>
    }

    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        return (create(arg1 as CoroutineScope, arg2 as Continuation<*>) as ReplayFlushSuspendLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val combined = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.throwOnFailure()
                if (!(scope as CoroutineScope).isActive) return Unit
                if (!owner.enabled) return Unit
                if (owner.flushScheduled) return Unit
                // The flag is set before suspending, so runs started during the delay return at
                // the check above and do not queue a second flush.
                owner.flushScheduled = true

                val flushDelay = (owner.options.a_2 as com.amplitude.android.Configuration).d
                // Set before the delay call so that resuming after the suspension enters branch 1.
                label = 1
                val delayCall: suspend (Long) -> Unit = ::delay
                // If delay returns the suspended marker, that marker is handed back and the flush
                // happens later in branch 1. Any other return value means the delay finished at
                // once, and the flush runs inline.
                return when ((delayCall as (Long, Continuation<*>) -> Any?)(flushDelay, this)) {
                    combined  -> combined
                    else -> {
                        this@ReplayFlushSuspendLambda.owner.commands.f(ReplayCommand(2, null))
                        owner.flushScheduled = false
                        Unit

                    }
                }
            }
            // throwOnFailure rethrows a failed resume result, such as cancellation during the
            // delay, before any command is posted.
            1 -> { result.throwOnFailure()
                this@ReplayFlushSuspendLambda.owner.commands.f(ReplayCommand(2, null))
                owner.flushScheduled = false
                return Unit }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
    }
}

package app.replay

import select.e0_2

import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.jvm.functions.Function2
/**
 * Suspend state machine: label 0 is the first run, and label 1 resumes after the delay.
 */
class ReplayFlushSuspendLambda(val owner: ReplayController, `$completion`: Continuation<*>?) : SuspendLambda(2, `$completion`), Function2<Any?, Any?, Any?> {
    var label: Int = 0
    var scope: Any? = null

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val created = ReplayFlushSuspendLambda(owner, completion)
        created.scope = value
        return created as Continuation<Unit>
    }

    override fun invoke(arg1: Any?, arg2: Any?): Any? {
        return (create(arg1 as e0_2, arg2 as Continuation<*>) as ReplayFlushSuspendLambda).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val combined = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                lb.a.a2(result)
                // Returns without scheduling when the scope check fails, when replay is disabled,
                // or when a flush is already pending.
                if (!rc.a.T(scope as e0_2)) return Unit
                if (!owner.enabled) return Unit
                if (owner.flushScheduled) return Unit
                // Set before suspending, so calls made during the delay return early instead of
                // queuing more flushes.
                owner.flushScheduled = true

                val delay = (owner.options.a_2 as com.amplitude.android.Configuration).d
                // Label is set before the suspending call so that a resume enters case 1.
                label = 1
                // If the delay finishes without suspending, the flush runs here, matching case 1.
                return when (sg.d_2.w1(delay, this)) {
                    combined  -> combined
                    else -> {
                        // Clears the flag only after the flush command is sent, so the next call
                        // can schedule again.
                        this@ReplayFlushSuspendLambda.owner.commands.f(ReplayCommand(2, null))
                        owner.flushScheduled = false
                        Unit

                    }
                }
            }
            1 -> { lb.a.a2(result)
                this@ReplayFlushSuspendLambda.owner.commands.f(ReplayCommand(2, null))
                owner.flushScheduled = false
                return Unit }
            else -> {
                // Any other label means the state machine was resumed before it was started.
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
    }
}

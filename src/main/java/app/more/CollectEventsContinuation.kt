/*
 * Collects the view model's logoutEvents flow through a hand-written suspend state machine. invoke
 * builds a fresh copy through create and starts it with a successful Unit result. At state 0,
 * invokeSuspend wraps onResult in a LogoutEventCollector, starts the flow's collect with it, and
 * returns COROUTINE_SUSPENDED if collection suspends. On resume, state 1 rethrows any failure and
 * otherwise finishes with Unit. The state field is the only thing carried from the first run to
 * the resume.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.more

import app.settings2.SettingsViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda

// State machine of the coroutine that collects the view model's events.
internal class CollectEventsContinuation(
    private val viewModel: SettingsViewModel,
    private val onResult: Function0<Unit>,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion),
    Function2<Any?, Any?, Any?> {
    /**
     * 0 before the first step and 1 once collection has started; any other value makes
     * invokeSuspend throw.
     */
    var state = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspendLambdaResult = COROUTINE_SUSPENDED

        when (this.state) {
            0 -> {
                // A failure passed to the first start is rethrown here, so collection never
                // begins.
                result.getOrThrow()

                val value =
                    this.viewModel.logoutEvents

                val label =
                    0

                val continuation =
                    this

                // Set before collect starts, so a later resume goes to branch 1 instead of
                // starting a second collection.
                this.state = 1

                val collector =
                    LogoutEventCollector(this.onResult, label)

                val collect: suspend FlowCollector<Any?>.() -> Unit = value::collect

                // If collect completes without suspending, control falls through and the method
                // returns Unit directly.
                if (collect.startCoroutineUninterceptedOrReturn(collector, continuation) ===
                    suspendLambdaResult
                ) {
                    return suspendLambdaResult
                }
            }
            1 ->
                result.getOrThrow()
            else ->
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }

        return Unit
    }

    /**
     * The value argument is ignored; each new copy reuses the same viewModel and onResult.
     */
    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<Unit> =
        CollectEventsContinuation(
            viewModel,
            onResult,
            completion as Continuation<Any?>,
        )

    override fun invoke(
        p0: Any?,
        p1: Any?,
    ): Any? =
        (create(p0, p1 as Continuation<*>) as CollectEventsContinuation).invokeSuspend(
            Result.success(Unit),
        )
}

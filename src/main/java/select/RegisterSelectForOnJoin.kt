/*
 * Registers a select clause on a job's join. A job that is no longer incomplete finishes the
 * clause at once with Unit. Otherwise the job is started, and a SelectOnJoinCompletionHandler is
 * attached, with its handle stored on the select so it can be disposed.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")

package select

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.Incomplete
import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.selects.SelectImplementation
import kotlinx.coroutines.selects.SelectInstance

object RegisterSelectForOnJoin : FunctionReferenceImpl(
        3,
        JobSupport::class.java,
        "registerSelectForOnJoin",
        "registerSelectForOnJoin(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V",
        0
), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val job = p1 as JobSupport
        val select = p2 as SelectInstance<*>
        val unit = Unit
        // A negative start result asks for another pass over the current state.
        do {
            // startInternal gets the state read in this pass, so if the job has moved on in
            // between, the loop reads the state again before registering.
            val state = job.state
            if (state !is Incomplete) {
                (select as SelectImplementation<*>).internalResult = unit
                return unit
            }
        } while (job.startInternal(state) < 0)
        (select as SelectImplementation<*>).disposableHandleOrSegment =
                job.invokeOnCompletion(job.SelectOnJoinCompletionHandler(select))
        return unit
    }
}

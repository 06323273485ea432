/*
 * Coroutine body, run by the LaunchedEffect in PagerItemContent, that follows state through a
 * snapshot flow and feeds it to a ListStateCollector built on the target list state. It is a
 * hand-built state machine: invoke makes a fresh instance through create and starts it with a
 * successful Unit, and label decides where invokeSuspend resumes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.compose.preview


import kotlin.throwOnFailure
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import c0.SnapshotReader
import androidx.compose.foundation.lazy.LazyListState
import kotlin.coroutines.intrinsics.CoroutineSingletons
import details.IndexedFlow
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import l0.ListStateCollector
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.State
import kotlin.Unit
class SelectedChannelCollector(
    @JvmField val state: State<*>,
    @JvmField val target: LazyListState,
    completion: Continuation<*>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<*>, Any?> {
    @JvmField var label: Int = 0

    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<*> = SelectedChannelCollector(state, target, completion)

    override fun invoke(
        p1: CoroutineScope,
        p2: Continuation<*>,
    ): Any? = (create(p1, p2) as SelectedChannelCollector).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.throwOnFailure()
                // distinctUntilChanged drops any value equal to the one just before it, so
                // repeated snapshots of the same reading are not passed on.
                val selectTransformed = snapshotFlow(SnapshotReader(state, 10)).distinctUntilChanged()
                val selective = IndexedFlow(selectTransformed, 11)
                val distinct = IndexedFlow(selective, 18)
                val collector = ListStateCollector(target, 9)
                // Set to 1 before collect, so a resume after suspension takes branch 1, which only
                // rethrows a failure and ends; a resume with any other label throws.
                label = 1
                val resultFlow = distinct.collect(collector, this)
                if (resultFlow === CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED
                }
            }

            1 -> {
                result.throwOnFailure()
            }

            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        return Unit
    }
}

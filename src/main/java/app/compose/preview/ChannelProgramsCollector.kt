/*
 * Coroutine body that builds a snapshot flow from listState through LambdaDispatcher and collects
 * it with a SearchViewModel made from state and target. invoke starts a fresh copy made by create,
 * and invokeSuspend is a two-step state machine keyed by label that ends only when collect returns
 * or fails.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.compose.preview


import kotlin.throwOnFailure
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.lazy.LazyListState
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import classpath.LambdaDispatcher
import kotlin.reflect.KFunction
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.State
import kotlin.Unit
class ChannelProgramsCollector(
    @JvmField val listState: LazyListState,
    @JvmField val state: State<*>,
    @JvmField val target: KFunction<*>,
    completion: Continuation<*>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<*>, Any?> {
    /**
     * 0 until the collect starts, then 1; any other value makes invokeSuspend throw.
     */
    @JvmField var label: Int = 0

    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<*> = ChannelProgramsCollector(listState, state, target, completion)

    override fun invoke(
        p1: CoroutineScope,
        p2: Continuation<*>,
    ): Any? = (create(p1, p2) as ChannelProgramsCollector).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.throwOnFailure()
                val flow = snapshotFlow(LambdaDispatcher(listState, 12))
                val collector = SearchViewModel(state, target)
                // Set before collect, so a later resume of this continuation takes branch 1
                // instead of starting a second collect.
                label = 1
                val collected = flow.collect(collector, this)
                if (collected === CoroutineSingletons.COROUTINE_SUSPENDED) return CoroutineSingletons.COROUTINE_SUSPENDED
            }
            1 -> {
                result.throwOnFailure()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}

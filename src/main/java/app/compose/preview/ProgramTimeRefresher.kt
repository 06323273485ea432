@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.compose.preview


import kotlin.throwOnFailure
import app1001.common.domain.model.Program
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.collections.collectionSizeOrDefault
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.isActive
import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState
import kotlin.Unit
// Updates each program's elapsed time once per second while the scope is active.
class ProgramTimeRefresher(
    @JvmField val programsState: MutableState<List<Program>>,
    completion: Continuation<*>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<*>, Any?> {
    /**
     * label is 0 before the first run and 1 after each delay. Any other value makes invokeSuspend
     * throw.
     */
    @JvmField var label: Int = 0

    @JvmField var scope: Any? = null

    /**
     * Each invocation runs on a fresh instance that carries the scope it was started with.
     */
    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<*> {
        val refresher = ProgramTimeRefresher(programsState, completion)
        refresher.scope = value
        return refresher
    }

    override fun invoke(
        p1: CoroutineScope,
        p2: Continuation<*>,
    ): Any? = (create(p1, p2) as ProgramTimeRefresher).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val coroutineScope: CoroutineScope
        when (label) {
            0 -> {
                result.throwOnFailure()
                coroutineScope = scope as CoroutineScope
            }
            1 -> {
                coroutineScope = scope as CoroutineScope
                result.throwOnFailure()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        while (coroutineScope.isActive) {
            val programsState = this.programsState
            val value: Iterable<Program> = programsState.value
            // A new list is built on every tick, so an empty source list is written back as a new
            // empty list.
            val collection = ArrayList<Program>(value.collectionSizeOrDefault(10))
            for (program in value) {
                // Each program is copied with its elapsed value set to the current time minus startTime. For
                // example, 5000 with a startTime of 2000 gives 3000.
                collection.add(
                    Program.`copy$default`(
                        program,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        0L,
                        System.currentTimeMillis() - program.startTime,
                        false,
                        0.0f,
                        null,
                        0L,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        false,
                        null,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        -32769,
                        1,
                        null,
                    ),
                )
            }
            programsState.value = collection
            // scope and label are saved before the delay so that resumption enters branch 1 and
            // continues the loop.
            this.scope = coroutineScope
            this.label = 1
            val delayFn: suspend (Long) -> Unit = ::delay
            if ((delayFn as (Long, Continuation<*>) -> Any?)(1000L, this) === suspended) return suspended
        }
        return Unit
    }
}

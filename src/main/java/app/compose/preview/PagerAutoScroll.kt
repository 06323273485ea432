@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.compose.preview


import kotlin.throwOnFailure
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.CoroutineSingletons
import com.google.accompanist.pager.PagerState
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import androidx.compose.runtime.MutableState
import kotlin.Unit
class PagerAutoScroll(
    @JvmField val pagerState: PagerState,
    @JvmField val isScrolling: MutableState<Boolean>,
    completion: Continuation<*>?,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<*>, Any?> {
    @JvmField var label: Int = 0

    override fun create(
        value: Any?,
        completion: Continuation<*>,
    ): Continuation<*> = PagerAutoScroll(pagerState, isScrolling, completion)

    override fun invoke(
        p1: CoroutineScope,
        p2: Continuation<*>,
    ): Any? = (create(p1, p2) as PagerAutoScroll).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.throwOnFailure()
                // Jumps to page 0 only while isScrolling is false. Otherwise it finishes at once
                // without moving the pager.
                if (!isScrolling.value) {
                    val pagerState = this.pagerState
                    // label is set before the call so a suspended scroll resumes in branch 1,
                    // which only rethrows a failure.
                    this.label = 1
                    if (PagerState.`scrollToPage$default`(pagerState, 0, 0.0f, this, 2, null) === suspended) return suspended
                }
            }
            1 -> result.throwOnFailure()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        return Unit
    }
}

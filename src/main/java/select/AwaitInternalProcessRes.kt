/*
 * A function-reference object for JobSupport's onAwaitInternalProcessResFunc. It returns the
 * select result p3 unchanged, or throws the stored cause when p3 marks exceptional completion. The
 * job and p2 play no part in the result.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")

package select

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.JobSupport

object AwaitInternalProcessRes : FunctionReferenceImpl(
        3,
        JobSupport::class.java,
        "onAwaitInternalProcessResFunc",
        "onAwaitInternalProcessResFunc(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;",
        0
), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val job = p1 as JobSupport
        if (p3 !is CompletedExceptionally) {
            return p3
        }
        throw p3.cause
    }
}

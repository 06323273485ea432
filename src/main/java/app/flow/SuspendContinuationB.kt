@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.flow

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendContinuationB protected constructor() : ContinuationImpl(null) {
    var ref: kotlin.jvm.internal.Ref.ObjectRef<Any?>? = null
    var state: kotlinx.coroutines.flow.FlowCollector<*>? = null
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting the sign bit of label marks this frame as resumed before firstOrNull runs again with it.
        label = label or Int.MIN_VALUE
        return kotlinx.coroutines.flow.firstOrNull(null, null, this)
    }
}

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package app.flow

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SuspendContinuationA protected constructor() : ContinuationImpl(null) {
    var ref: kotlin.jvm.internal.a0_2? = null
    var state: ResultCollector? = null
    var result: Any? = null
    var label: Int = 0

    public override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // Setting the sign bit of label marks this frame as resumed before j0 runs again with it.
        label = label or Int.MIN_VALUE
        return bo.f_2.j0(null, this)
    }
}

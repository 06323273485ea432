/*
 * Emits the single stored value into the given shared flow each time run is called.
 */
package app.billing

import kotlinx.coroutines.flow.MutableSharedFlow

class ForwardSuspendCall(private val forwardingFlow: MutableSharedFlow<Any?>, private val value: Any?) {

    suspend fun run() {

        forwardingFlow.emit(value)
    }

}

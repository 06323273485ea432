package app.billing

import dk.k_2

class ForwardSuspendCall(private val forwardingFlow: k_2, private val value: Any?) {

    suspend fun run() {

        // Passes the value given at construction on to the flow, unchanged.
        forwardingFlow.b(value)
    }

}

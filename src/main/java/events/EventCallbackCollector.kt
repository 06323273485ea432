package events

import kotlinx.coroutines.flow.FlowCollector

/** Calls [onEvent] for each value the flow emits, whatever it holds ([kind] numbers the merged lambda). */
class EventCallbackCollector(private val onEvent: () -> Unit, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = onEvent()
}

package app.flow

import app.home.HomeViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * R8's merged step collector of the app's inline flow operators; the tree holds one caller, MappedFlow,
 * with kind 8: HomeViewModel's content-rating observer, where each content to rate reloads the
 * configuration before downstream is signalled.
 */
class CollectorTransform(
    private val kind: Int,
    private val collector: FlowCollector<Unit>,
    private val owner: Any?,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        (owner as HomeViewModel).reloadState()
        collector.emit(Unit)
    }
}

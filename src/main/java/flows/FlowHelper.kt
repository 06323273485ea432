package flows

import app.details.ShowDetailViewState
import app1001.common.domain.model.Episode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * The map steps of [details.IndexedFlow], picked by index: each value of the upstream flow goes
 * downstream through the step's transform.
 */
object FlowHelper {
    @JvmStatic
    suspend fun collectAtIndex(collector: FlowCollector<Any?>, index: Int, upstream: Flow<Any?>) {
        upstream.collect { value -> collector.emit(transform(index, value)) }
    }

    private fun transform(index: Int, value: Any?): Any? = when (index) {
        // The show of the show details state, which the screen's tabs are built from.
        4 -> (value as ShowDetailViewState).show
        // The episode of a show watched last, null before any was watched.
        5 -> (value as List<*>).filterIsInstance<Episode>().maxByOrNull { it.lastWatchedAt }
        else -> throw IllegalArgumentException("IndexedFlow has no step $index")
    }
}

package app.flow

import app.dialog.RatingPromptState
import app.home.HomeViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * R8's merged step collector of the app's inline flow operators; the tree holds one caller, MappedFlow,
 * with kind 8: HomeViewModel's content-rating observer, where each session to rate (its id and title)
 * opens the content-rating prompt before downstream is signalled.
 */
class CollectorTransform(
    private val kind: Int,
    private val collector: FlowCollector<Unit>,
    private val owner: Any?,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        (owner as HomeViewModel).ratingPromptState.value = RatingPromptState(true, value as Pair<*, *>)
        collector.emit(Unit)
    }
}

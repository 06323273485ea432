package app.details

import app.content.ContentDetailAdapter
import kotlinx.coroutines.flow.FlowCollector

/**
 * Body of the flow that loads the episode a link names: emits the content repository's result (an asset by id).
 */
class EpisodeFlowBlock(
    private val episodeRepository: ContentDetailAdapter,
    private val episodeId: String,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(episodeRepository.contentRepository.loadContent(episodeId))
    }
}

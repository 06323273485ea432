package app.content

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the recommendation list [assetId] for the session [language] once, failures included.
 * ContainerViewModel passes the container's recommendation id and the media session's id.
 */
class AssetLanguageLoader(
    private val useCase: AssetByLanguageUseCase,
    private val assetId: String,
    private val language: String,
    completion: Continuation<*>?,
) : suspend (FlowCollector<Result<*>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Result<*>>) {
        collector.emit(useCase.contentRepository.getRecommendations(assetId, language))
    }
}

package app.content

import app.model.CarouselPage
import app1001.common.domain.model.Asset
import app1001.common.domain.model.Episode
import kotlinx.coroutines.flow.FlowCollector

/**
 * Filters episodes before forwarding; non-episode assets always pass through.
 */
class CarouselFilterCollector(
    private val upstream: FlowCollector<Any?>,
    private val filterSource: EpisodeShowTitleFiller
) : FlowCollector<Any?> {

    // Called by the source flow for every emitted value
    override suspend fun emit(value: Any?) {
        // Only the List type is checked here; a non-list throws ClassCastException, element types
        // go unchecked.
        val assets = value as List<Asset>

        // Step 1 — Ask the source for the set of episodes to keep
        val playedEpisodes: Set<Any?> = filterSource.fill(assets).toSet()

        // Step 2 — Keep non-episode assets and the episodes contained in that set
        val unplayedAssets = assets.filter { asset ->
            asset !is Episode || asset in playedEpisodes
        }

        // Step 3 — Read the carousel display limit from the configuration
        val displayLimit = filterSource.contentRepository
            .configRepository.getConfiguration().carouselDisplayLimit

        // Step 4 — Wrap in CarouselPage (flags whether the display limit was reached)
        val hasMore = unplayedAssets.size >= displayLimit
        // hasMore is true at or above the limit, e.g. 10 kept assets with a limit of 10.
        val carouselData = CarouselPage(0, unplayedAssets, hasMore)

        // Step 5 — Forward the wrapped result to the next collector in the chain
        upstream.emit(Result.success(carouselData))
    }

}

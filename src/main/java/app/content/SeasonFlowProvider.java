/*
 * Builds a live view of one season of a show by combining three flows: a one-shot fetch of the
 * show and season, the show's watched episodes, and the cache's download state read through
 * AssetCacheLookup with the show id. EpisodeDownloadMerger joins the latest value of each, and
 * repeated equal results are dropped.
 */
package app.content;

import app.storage.AssetCacheBackend;
import app.domain.SeasonFlowSource;
import app.download.AssetCache;
import app.download.AssetCacheLookup;
import app.library.AssetLibraryRepository;
import app.library.ContentRepository;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

    public final class SeasonFlowProvider implements SeasonFlowSource {
        public final AssetLibraryRepository showSource;
        public final ContentRepository contentRepository;
        public final AssetCache seasonSource;

        public SeasonFlowProvider(AssetLibraryRepository showSource2, ContentRepository contentRepository2, AssetCache seasonSource2) {
            Intrinsics.checkNotNullParameter(contentRepository2, "contentRepository");
            this.showSource = showSource2;
            this.contentRepository = contentRepository2;
            this.seasonSource = seasonSource2;
        }

        @Override // app.domain.SeasonFlowSource
        public Flow observeSeason(String showId, String seasonId) {
            // Both ids are required; a null one throws before any flow is built.
            Intrinsics.checkNotNullParameter(showId, "showId");
            Intrinsics.checkNotNullParameter(seasonId, "seasonId");
            Flow showFlow = FlowKt.flow(new FetchAndEmitPair(this, showId, seasonId));
            Flow watchedEpisodes = ((AssetLibraryRepository) this.showSource).observeWatchedEpisodes(showId);
            AssetCache cache = (AssetCache) this.seasonSource;
            cache.getClass();
            StateFlow downloads = ((AssetCacheBackend) cache.backend).downloads;
            // combine waits until all three flows have emitted once, then merges again on each new
            // value from any of them.
            return FlowKt.distinctUntilChanged(FlowKt.combine(showFlow, watchedEpisodes, (Flow) new AssetCacheLookup(downloads, showId, 0), new EpisodeDownloadMerger()));
        }
    }

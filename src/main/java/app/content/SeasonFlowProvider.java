package app.content;

import app.storage.AssetCacheBackend;
import app.domain.SeasonFlowSource;
import app.download.AssetCache;
import app.download.AssetCacheLookup;
import app.library.AssetLibraryRepository;
import app.library.ContentRepository;
import app.download.AssetCache;
import app.library.AssetLibraryRepository;
import kotlin.jvm.internal.Intrinsics;

    public final class SeasonFlowProvider implements SeasonFlowSource {
        public final AssetLibraryRepository showSource;
        public final ContentRepository contentRepository;
        public final AssetCache seasonSource;

        /**
         * Only contentRepository is null-checked; the other two sources are stored as given.
         */
        public SeasonFlowProvider(AssetLibraryRepository showSource2, ContentRepository contentRepository2, AssetCache seasonSource2) {
            Intrinsics.checkNotNullParameter(contentRepository2, "contentRepository");
            this.showSource = showSource2;
            this.contentRepository = contentRepository2;
            this.seasonSource = seasonSource2;
        }

        @Override // app.domain.SeasonFlowSource
        public ek.g_2 observeSeason(String showId, String seasonId) {
            Intrinsics.checkNotNullParameter(showId, "showId");
            Intrinsics.checkNotNullParameter(seasonId, "seasonId");
            // Fetches for the given show and season pair.
            ek.j_2 showFlow = new ek.j_2(new FetchAndEmitPair(this, showId, seasonId, null));
            fk.n_2 watchedEpisodes = ((AssetLibraryRepository) this.showSource).observeWatchedEpisodes(showId);
            // The cast holds because the constructor only accepts an AssetCache; getClass throws
            // if it is null.
            AssetCache cache = (AssetCache) this.seasonSource;
            cache.getClass();
            ek.b1_2 downloads = ((AssetCacheBackend) cache.backend).state;
            // Joins three inputs: the fetched season, watched episodes and the download state
            // looked up for showId. EpisodeDownloadMerger merges them.
            return bo.f_2.V(bo.f_2.D(showFlow, watchedEpisodes, new AssetCacheLookup(downloads, showId, 0), new EpisodeDownloadMerger(null)));
        }
    }

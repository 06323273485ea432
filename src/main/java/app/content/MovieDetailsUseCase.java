/*
 * Produces a movie's data as one flow that combines four sources for the id: the fetched details,
 * a flow rebuilt from the profile state, favourite state, and the cache's downloads entry. Nothing
 * is fetched until the result is collected, and each collection runs the fetch again.
 */
package app.content;

import app.storage.AssetCacheBackend;
import app.download.AssetCache;
import app.download.AssetCacheLookup;
import app.lambdas.MappedFlow;
import app.library.AssetLibraryRepository;
import app.library.ContentObserverLambda;
import app.library.ContentRepository;
import app.library.SearchRepository;
import app.usecase.MovieDetailsProvider;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;

public final class MovieDetailsUseCase implements MovieDetailsProvider {
    public final AssetLibraryRepository dataSource;
    public final AssetCache recommendationRepository;
    public final ContentRepository contentRepository;

    /**
     * Only contentRepository is checked. A null library repository or cache fails later, at the
     * getClass calls in getMovieDetails.
     */
    public MovieDetailsUseCase(AssetLibraryRepository assetLibraryRepository, ContentRepository contentRepository, AssetCache assetCache) {
        Intrinsics.checkNotNullParameter(contentRepository, "contentRepository");
        this.dataSource = assetLibraryRepository;
        this.contentRepository = contentRepository;
        this.recommendationRepository = assetCache;
    }

    public final Flow getMovieDetails(String movieId) {
        Intrinsics.checkNotNullParameter(movieId, "movieId");
        FetchAndEmitMovie detailsState = new FetchAndEmitMovie(this, movieId, null);
        Flow detailsFlow = FlowKt.flow(detailsState);

        AssetLibraryRepository repository = (AssetLibraryRepository) this.dataSource;
        repository.getClass();
        
        StateFlow profileFlow = ((SearchRepository) repository.accountRepository).getProfileState();
        
        // flatMapLatest cancels the inner flow built for the previous profile value whenever the
        // mapped profile state emits again, so this source follows the latest profile.
        Flow streamInfoFlow = FlowKt.flatMapLatest(
            new MappedFlow(profileFlow, 23),
            new ContentObserverLambda(null, repository, movieId, 2)
        );

        Flow favoritesFlow = repository.observeFavoriteContent(movieId);

        AssetCache cache = (AssetCache) this.recommendationRepository;
        cache.getClass();
                
        StateFlow recommendationsSource = ((AssetCacheBackend) cache.backend).downloads;
        Flow recommendationsFlow = new AssetCacheLookup(recommendationsSource, movieId, 1);

        MovieDownloadMerger transform = new MovieDownloadMerger(null);
        // combine emits nothing until all four flows have emitted at least once. After that it
        // calls the merger with each flow's latest value whenever any of them emits, and
        // distinctUntilChanged drops a result equal to the one before it.
        Flow combinedFlow = FlowKt.combine(detailsFlow, streamInfoFlow, favoritesFlow, recommendationsFlow, transform);
        return FlowKt.distinctUntilChanged(combinedFlow);
    }
}

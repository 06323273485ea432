package app.content;

import app.storage.AssetCacheBackend;
import app.download.AssetCache;
import app.download.AssetCacheLookup;
import app.lambdas.MappedFlow;
import app.library.AssetLibraryRepository;
import app.library.ContentObserverLambda;
import app.library.ContentRepository;
import app.library.SearchRepository;
import app.network.SwitchingFlow;
import app.usecase.MovieDetailsProvider;

import app.flow.g_2;
import app.flow.j_2;
import app.flow.t1_2;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Combines details, stream info, favorites and recommendations for one movie into a single flow.
 */
public final class MovieDetailsUseCase implements MovieDetailsProvider {
    public final AssetLibraryRepository dataSource;
    public final AssetCache recommendationRepository;
    public final ContentRepository contentRepository;

    public MovieDetailsUseCase(AssetLibraryRepository assetLibraryRepository, ContentRepository contentRepository, AssetCache assetCache) {
        Intrinsics.checkNotNullParameter(contentRepository, "contentRepository");
        this.dataSource = assetLibraryRepository;
        this.contentRepository = contentRepository;
        this.recommendationRepository = assetCache;
    }

    public final g_2 getMovieDetails(String movieId) {
        Intrinsics.checkNotNullParameter(movieId, "movieId");
        GetBillingHistoryState detailsState = new GetBillingHistoryState(this, movieId, null);
        j_2 detailsFlow = new j_2(detailsState);

        // The constructor accepts only AssetLibraryRepository and the field is final, so this cast
        // cannot fail.
        AssetLibraryRepository repository = (AssetLibraryRepository) this.dataSource;
        // getClass throws NullPointerException if the repository is null.
        repository.getClass();
        
        t1_2 profileFlow = ((SearchRepository) repository.accountRepository).profileState;
        
        fk.n_2 streamInfoFlow = bo.f_2.G1(
            new MappedFlow(profileFlow, 23),
            new ContentObserverLambda(null, repository, movieId, 2)
        );

        fk.n_2 favoritesFlow = repository.observeFavoriteContent(movieId);

        // This cast always holds because the constructor takes an AssetCache. Recommendations come
        // from its backend stream, paired with movieId.
        AssetCache cache = (AssetCache) this.recommendationRepository;
        cache.getClass();
                
        StateFlow recommendationsSource = ((AssetCacheBackend) cache.backend).downloads;
        AssetCacheLookup recommendationsFlow = new AssetCacheLookup(recommendationsSource, movieId, 1);

        UpdateSubscriptionState transform = new UpdateSubscriptionState(null);
        g_2[] sourceFlows = {detailsFlow, streamInfoFlow, favoritesFlow, recommendationsFlow};

        SwitchingFlow combinedFlow = new SwitchingFlow(9, sourceFlows, transform);
        return bo.f_2.V(combinedFlow);
    }
}

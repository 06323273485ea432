/*
 * Stores playback position for an asset through the asset library's local store, passing along
 * whether a user is signed in, and skips live movies.
 */
package app.content;

import app.domain.PlaybackProgressSink;
import app.domain.ProgressListener;
import app.domain.ProgressTrackerSource;
import app.domain.WatchProgressUpdater;
import app.library.AssetLibraryRepository;
import app.library.SearchRepository;
import app1001.common.domain.model.Asset;
import app1001.common.domain.model.Movie;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

    public final class PlaybackProgressTracker implements WatchProgressUpdater, PlaybackProgressSink, ProgressTrackerSource, ProgressListener {
        public final Object source;

        @Override // app.domain.WatchProgressUpdater
        public Object updateWatchProgress(Asset asset, long currentTime, long watchedTime, Continuation<? super Unit> continuation) {
            // source is taken as an AssetLibraryRepository; any other type throws
            // ClassCastException here.
            AssetLibraryRepository assetLibraryRepository = (AssetLibraryRepository) this.source;
            assetLibraryRepository.getClass();
            Movie movie = null;
            if (asset instanceof Movie) {
                movie = (Movie) asset;
            }
            // Live streams have no watched progress to store
            if (!(movie != null && movie.isLive())) {
                // Signed in means the current account has a non-empty user id, so "" gives false.
                boolean loggedIn = ((SearchRepository) assetLibraryRepository.accountRepository).currentAccount().getUserId().length() > 0;
                Object result = assetLibraryRepository.localDataSource.updateWatchedProgress(asset, currentTime, watchedTime, loggedIn, continuation);
                // A suspended call hands the marker back so the caller suspends too; a finished
                // call's result is dropped and Unit is returned.
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
            }
            return Unit.INSTANCE;
        }

        public PlaybackProgressTracker(Object source2) {
            this.source = source2;
        }
    }

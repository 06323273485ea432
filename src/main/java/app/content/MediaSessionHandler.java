package app.content;

import app.state.MediaSessionHelper;

import app.usecase.LigaUseCase;
import app.usecase.MediaSessionUseCase;

/**
 * Holds the session passed in and implements both use-case interfaces with no further state.
 */
public final class MediaSessionHandler implements LigaUseCase, MediaSessionUseCase, app.domain.repository.PlaybackRepository {
    public final MediaSessionHelper mediaSession;

    public MediaSessionHandler(MediaSessionHelper mediaSession) {
        this.mediaSession = mediaSession;
    }

    /**
     * HomeViewModel's playbackRepository (the cast player's watch progress): the session helper
     * keeps no progress, so nothing is stored here.
     */
    @Override
    public Object updateWatchProgress(app1001.common.domain.model.MediaAsset mediaAsset, long currentPosition, long duration,
            kotlin.coroutines.Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }

    /** The consent client HomeViewModel's consent dialog accepts through (PlaybackRepository.fetchShow). */
    @Override
    public MediaSessionHelper consents() {
        return mediaSession;
    }
}

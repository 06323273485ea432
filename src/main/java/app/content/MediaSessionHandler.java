/*
 * Wraps one MediaSessionHelper, stored without a null check, behind the LigaUseCase,
 * MediaSessionUseCase and PlaybackRepository interfaces; consents hands back that same helper on
 * every call.
 */
package app.content;

import app.state.MediaSessionHelper;

import app.usecase.LigaUseCase;
import app.usecase.MediaSessionUseCase;

public final class MediaSessionHandler implements LigaUseCase, MediaSessionUseCase, app.domain.repository.PlaybackRepository {
    public final MediaSessionHelper mediaSession;

    public MediaSessionHandler(MediaSessionHelper mediaSession) {
        this.mediaSession = mediaSession;
    }

    /** The consent client HomeViewModel's consent dialog accepts through (PlaybackRepository.fetchShow). */
    @Override
    public MediaSessionHelper consents() {
        return mediaSession;
    }
}

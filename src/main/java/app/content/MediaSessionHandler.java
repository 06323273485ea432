package app.content;

import android.support.v4.media.session.m_2;

import app.usecase.LigaUseCase;
import app.usecase.MediaSessionUseCase;

/**
 * Holds the session passed in and implements both use-case interfaces with no further state.
 */
public final class MediaSessionHandler implements LigaUseCase, MediaSessionUseCase {
    public final m_2 mediaSession;

    public MediaSessionHandler(m_2 mediaSession) {
        this.mediaSession = mediaSession;
    }
}

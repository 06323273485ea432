package app.session

import app.state.MediaSessionHelper

/**
 * The media session as HomeViewModel holds it (its sessionTracker), over the app's one
 * MediaSessionHelper.
 */
class MediaSessionController(val mediaSessionHelper: MediaSessionHelper) : SessionTracker {
    companion object
}

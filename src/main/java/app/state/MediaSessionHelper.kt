package app.state

import app.remote.MiddlewareApiClient

/**
 * Singleton handed to HomeViewModel and the content view models (decompiled as
 * android.support.v4.media.session.m_2): the consent client of the LaLiga use case
 * (MediaSessionHandler), over the middleware's svod/consents; made without a client where none is asked.
 */
class MediaSessionHelper(@JvmField val middleware: MiddlewareApiClient? = null)

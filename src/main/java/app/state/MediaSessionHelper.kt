package app.state

/**
 * Singleton handed to HomeViewModel and the content view models (decompiled as
 * android.support.v4.media.session.m_2); the main screen calls none of its members.
 */
class MediaSessionHelper

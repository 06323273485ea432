package app.domain.repository

import app.state.MediaSessionHelper
import app1001.common.domain.model.MediaAsset

/**
 * Watch progress of the user's assets, and the consent that partner content asks before it plays.
 */
interface PlaybackRepository {
    suspend fun updateWatchProgress(mediaAsset: MediaAsset, currentPosition: Long, duration: Long)

    /** The consent client (svod/consents). */
    fun consents(): MediaSessionHelper

    /** Gives the consent [consentCode]: whether the user now consents (HomeViewModel's showMedia). */
    suspend fun fetchShow(consentCode: String): Result<Boolean> = consents().middleware!!.acceptConsent(consentCode)
}

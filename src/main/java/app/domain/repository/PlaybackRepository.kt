package app.domain.repository

import app.state.MediaSessionHelper

/**
 * The consent that partner content asks before it plays.
 */
interface PlaybackRepository {
    /** The consent client (svod/consents). */
    fun consents(): MediaSessionHelper

    /** Gives the consent [consentCode]: whether the user now consents (HomeViewModel's showMedia). */
    suspend fun fetchShow(consentCode: String): Result<Boolean> = consents().middleware!!.acceptConsent(consentCode)
}

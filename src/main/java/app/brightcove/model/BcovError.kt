package app.brightcove.model

/** One entry of a Playback API error answer, as BcovErrorSerializer reads it. */
data class BcovError(
    @JvmField val clientGeo: String,
    @JvmField val errorCode: String,
    @JvmField val errorSubcode: String,
    @JvmField val message: String,
)

package app.brightcove.model

/** The videos of a playlist or search answer and the errors that came with it. */
data class BcovVideoList(
    @JvmField val videos: List<BcovVideo>,
    @JvmField val errors: List<BcovError>,
)

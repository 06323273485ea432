package app.cast

/**
 * Custom data sent with a cast load so the receiver can fetch the video from Brightcove itself:
 * the account, policy key, application id and the user's playback token (null without one).
 */
data class CastCustomData(
    val brightcoveAccountId: String,
    val policyKey: String,
    val applicationId: String,
    val token: String?,
)

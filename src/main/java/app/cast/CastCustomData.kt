package app.cast

import android.content.Context
import com.brightcove.player.model.Video
import org.json.JSONObject

/**
 * Custom data sent with a cast load so the receiver can fetch the video from Brightcove itself:
 * the account, policy key, application id and the user's playback token (null without one).
 */
class CastCustomData(builder: Builder) {
    val brightcoveAccountId: String? = builder.brightcoveAccountId
    val policyKey: String? = builder.policyKey
    val applicationId: String? = builder.applicationId
    val token: String? = builder.token

    /** The receiver's custom data for [video]: where to find it in the catalogue and with what. */
    fun getCustomData(video: Video?): JSONObject {
        val catalogParams = JSONObject()
            .put("type", "video")
            .put("id", video?.id)
        if (token != null) {
            catalogParams.put("bcovAuthToken", token)
        }
        return JSONObject()
            .put("accountId", brightcoveAccountId)
            .put("policyKey", policyKey)
            .put("applicationId", applicationId)
            .put("catalogParams", catalogParams)
    }

    class Builder(val context: Context) {
        var brightcoveAccountId: String? = null
        var policyKey: String? = null
        var token: String? = null
        var applicationId: String? = null
    }
}

package app.cast

import android.content.Context

/**
 * Collects the cast custom data field by field (Mobile1001Activity.playVideo) before the
 * CastCustomData is made from it.
 */
class CastCustomDataBuilder(val context: Context) {
    var brightcoveAccountId: String = ""
    var policyKey: String = ""
    var applicationId: String = ""
    var token: String? = null
}

// Stand-in for the Amplitude session-replay SDK's SessionReplayServer (the SDK is not served): the
// replay upload client's logger and the Gson that writes upload bodies.
package replay

import app.replay3.DelegatingLogger
import com.google.gson.Gson

class SessionReplayServer(@JvmField val logger: DelegatingLogger) {
    companion object {
        @JvmField
        val gson: Gson = Gson()
    }
}

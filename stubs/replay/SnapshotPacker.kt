// Stand-in for the Amplitude session-replay SDK's SnapshotPacker (the SDK is not served): packs a
// replay event into the compact JSON line that is stored and uploaded.
package replay

import app.replay3.BaseEvent
import com.google.gson.Gson

class SnapshotPacker {
    private val gson = Gson()

    fun pack(event: BaseEvent): String = gson.toJson(event)
}

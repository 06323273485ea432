/*
 * Wraps a SessionReplay as a two-argument function, so that each call forwards its old and new
 * SessionReplayConfig to onConfigChangedHandler.
 */
package app.replay3

import com.amplitude.android.sessionreplay.SessionReplay
import com.amplitude.android.sessionreplay.config.SessionReplayConfig

class ConfigChangeHandlerAdapter(
    private val receiver: SessionReplay,
    val offset: Int,
) : Function2<SessionReplayConfig, SessionReplayConfig, Unit> {
    override fun invoke(oldConfig: SessionReplayConfig, newConfig: SessionReplayConfig) {
        receiver.onConfigChangedHandler(oldConfig, newConfig)
    }
}

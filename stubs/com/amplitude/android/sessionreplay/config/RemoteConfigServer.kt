// Stand-in for the Amplitude session-replay SDK's RemoteConfigServer (the SDK is not served): the
// client of the remote configuration service, an outside host that is not rebuilt here. It holds
// the zone and logger it is built with; ConfigManager asks it for nothing.
package com.amplitude.android.sessionreplay.config

import app.replay3.DelegatingLogger
import com.amplitude.core.ServerZone

class RemoteConfigServer(
    val serverZone: ServerZone,
    val logger: DelegatingLogger,
)

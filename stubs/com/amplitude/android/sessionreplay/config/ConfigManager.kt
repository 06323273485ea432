// Stand-in for the Amplitude session-replay SDK's ConfigManager (the SDK is not served): holds the
// replay's configuration. Its remote source is an outside service that is not rebuilt here, so a
// fetch keeps the local configuration and hands it to the change handler.
package com.amplitude.android.sessionreplay.config

import android.content.Context
import app.replay.DispatchLambda
import app.replay3.AppPrefs
import app.replay3.DelegatingLogger
import app.replay3.MissingRemoteConfigMessage
import app.replay3.TaskScheduler

class ConfigManager(
    val apiKey: String?,
    val optOut: Boolean,
    val enableRemoteConfig: Boolean,
    var sessionReplayConfig: SessionReplayConfig,
    val remoteConfigServer: RemoteConfigServer,
    val storage: AppPrefs,
    val dispatchers: TaskScheduler,
    val logger: DelegatingLogger,
) {
    var configSource: String = "local"

    fun fetchRemoteConfig(
        context: Context,
        library: String,
        onConfigChanged: (SessionReplayConfig, SessionReplayConfig) -> Unit,
    ) {
        dispatchers.launch { _, _ ->
            if (enableRemoteConfig && !optOut) {
                logger.warnLazy(MissingRemoteConfigMessage)
            }
            val current = sessionReplayConfig
            onConfigChanged(current, current)
            logger.debugLazy(DispatchLambda(this, "Session replay config ($library)"))
        }
    }
}

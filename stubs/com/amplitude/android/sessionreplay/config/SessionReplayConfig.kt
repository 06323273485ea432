// Stand-in for the Amplitude session-replay SDK's SessionReplayConfig (the SDK is not served): the
// privacy and sampling settings a replay records with; a null part leaves the current one in force.
package com.amplitude.android.sessionreplay.config

data class SessionReplayConfig(
    val privacyConfig: PrivacyConfig? = null,
    val samplingConfig: SamplingConfig? = null,
)

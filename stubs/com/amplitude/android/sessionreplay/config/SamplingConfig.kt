// Stand-in for the Amplitude session-replay SDK's SamplingConfig (the SDK is not served): whether
// capture is on and the share of sessions recorded.
package com.amplitude.android.sessionreplay.config

data class SamplingConfig(
    val captureEnabled: Boolean? = null,
    val sampleRate: Double? = null,
)

// Stand-in for the Amplitude session-replay SDK's MaskLevel (the SDK is not served):
// how much on-screen text a replay masks, from least to most.
package com.amplitude.android.sessionreplay.config

enum class MaskLevel {
    LIGHT,
    MEDIUM,
    CONSERVATIVE,
}

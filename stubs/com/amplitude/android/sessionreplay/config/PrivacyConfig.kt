// Stand-in for the Amplitude session-replay SDK's PrivacyConfig (the SDK is not served):
// the mask level a replay records with.
package com.amplitude.android.sessionreplay.config

data class PrivacyConfig(
    val maskLevel: MaskLevel? = MaskLevel.MEDIUM,
)

// Stand-in for the Amplitude session-replay SDK's InternalOptions (the SDK is not served): whether
// events are packed, whether view trees are turned into rrweb documents, and whether payloads are
// logged.
package com.amplitude.android.sessionreplay.internal

data class InternalOptions(
    val pack: Boolean = false,
    val transform: Boolean = true,
    val logPayloads: Boolean = false,
)

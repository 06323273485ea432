/*
 * Wraps one stream URL; decoding yields an empty string when absent.
 */
package app1001.common.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class StreamUrlResponse(
    val streamUrl: String = "",
)

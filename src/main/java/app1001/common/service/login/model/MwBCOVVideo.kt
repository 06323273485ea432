/*
 * Holds one video record decoded from JSON by kotlinx.serialization, with snake_case JSON keys
 * mapped onto camelCase properties.
 */
package app1001.common.service.login.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id has no default, so decoding fails when it is absent; any other missing key takes its
 * default, so a record without playhead_seconds gets bookmark 0.
 */
@Serializable
data class MwBCOVVideo(
    val id: String,
    val name: String = "",
    val description: String = "",
    @SerialName("long_description") val longDescription: String = "",
    @SerialName("playhead_seconds") val bookmark: Int = 0,
    @SerialName("duration") val duration: Long = 0,
    @SerialName("offline_enabled") val offlineEnabled: Boolean = false,
    @SerialName("published_at") val publishedAt: String = "",
    @SerialName("updated_at") val updatedAt: String = "",
    @SerialName("reference_id") val referenceId: String = "",
    @SerialName("custom_fields") val customFields: Map<String, String> = emptyMap(),
)

/*
 * Deserializable registration timestamp in which every field may be null, and the JSON key
 * timezone_type fills timezoneType.
 */
package app1001.common.domain.model.subscription

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RegisteredOn(
    val date: String?,
    val timezone: String?,
    @SerialName("timezone_type")
    val timezoneType: Int?
)

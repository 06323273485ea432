/*
 * Defines three rating outcomes, each paired with its lowercase string value.
 */
package app1001.common.domain.model.rating

import kotlinx.serialization.Serializable

@Serializable
enum class RatingStatus(val value: String) {
    Rated("rated"),
    Dismissed("dismissed"),
    RemindLater("remind_later"),
}

/*
 * Serializable pairing of a feature string with an InfoPopup that may be null.
 */
package app1001.common.domain.model.cms

import kotlinx.serialization.Serializable

@Serializable
data class Items(
    val feature: String,
    val infoPopup: InfoPopup?,
)

/*
 * Serializable pair of page strings that decode to empty strings when absent; only privacyPage can
 * be reassigned afterwards.
 */
package app1001.common.domain.model.cms

import kotlinx.serialization.Serializable

@Serializable
data class SpecialPagesEntries(
    val termsAndConditionsPage: String = "",
    var privacyPage: String = ""
)

package app1001.common.domain.model.cms

import kotlinx.serialization.Serializable

/**
 * Features listed for every plan on the subscription options screen.
 */
@Serializable
data class GlobalFeature(
    val items: List<Items> = emptyList(),
)

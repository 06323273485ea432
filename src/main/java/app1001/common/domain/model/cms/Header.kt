package app1001.common.domain.model.cms

import kotlinx.serialization.Serializable

/**
 * Header of the subscription options screen; every field is optional.
 */
@Serializable
data class Header(
    val description: String? = null,
    val subtitle: String? = null,
    val title: String? = null,
)

package app1001.common.domain.model.cms

import kotlinx.serialization.Serializable

/**
 * Texts of a feature's info popup; each is a localisation key.
 */
@Serializable
data class InfoPopup(
    val title: String? = null,
    val body: String? = null,
    val buttonLabel: String? = null,
)

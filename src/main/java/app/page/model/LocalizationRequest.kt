package app.page.model

import kotlinx.serialization.Serializable

/** Accedo Control metadata: the ids of the CMS entries the app loads. */
@Serializable
data class LocalizationRequest(
    val pageId: String = "",
    val pageConfigId: String = "",
    val countriesId: String = "",
    val navigationId: String = "",
)

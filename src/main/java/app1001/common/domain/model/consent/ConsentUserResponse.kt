/*
 * Holds one consent prompt's texts, code, id and image plus the user's answer, as read and written
 * by kotlinx.serialization.
 */
package app1001.common.domain.model.consent

import kotlinx.serialization.Serializable

/**
 * Absent keys fall back to null, an empty paragraph list, or false for userConsented.
 */
@Serializable
data class ConsentUserResponse(
    val acceptButtonString: String? = null,
    val checkboxString: String? = null,
    val consentCode: String? = null,
    val denyButtonString: String? = null,
    val id: Int? = null,
    val paragraphs: List<String> = listOf(),
    val titleString: String? = null,
    val image: String? = null,
    val userConsented: Boolean? = false
)

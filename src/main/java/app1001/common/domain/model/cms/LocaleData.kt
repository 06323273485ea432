/*
 * Serializable locale code and display name, both defaulting to empty strings.
 */
package app1001.common.domain.model.cms

import kotlinx.serialization.Serializable

@Serializable
data class LocaleData(
    val code: String = "",
    val displayName: String = "",
) {
    companion object {
        /**
         * Single shared instance built entirely from the default values.
         */
        val EMPTY = LocaleData()
    }
}

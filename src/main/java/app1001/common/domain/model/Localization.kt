/*
 * Holds a layout direction and a string table; EMPTY is a left-to-right instance with no strings.
 */
package app1001.common.domain.model

import kotlinx.serialization.Serializable

@Serializable
data class Localization constructor(
    val layoutDirection: Directionality,
    val strings: Map<String, String>,
) {
    companion object {
        val EMPTY: Localization = Localization(
            layoutDirection = Directionality.LTR,
            strings = emptyMap(),
        )
    }
}

/*
 * Wraps country entries under the key list; an absent key yields an empty list.
 */
package app1001.common.domain.model.login

import kotlinx.serialization.Serializable

@Serializable
data class CountryCodeList(
    val list: List<CountryCode> = emptyList()
)

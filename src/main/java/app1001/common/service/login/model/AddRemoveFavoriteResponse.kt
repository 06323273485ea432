/*
 * Serializable payload giving an item's id and whether it is now a favorite.
 */
package app1001.common.service.login.model

import kotlinx.serialization.Serializable

@Serializable
data class AddRemoveFavoriteResponse(
    val id: String,
    val favorite: Boolean,
)

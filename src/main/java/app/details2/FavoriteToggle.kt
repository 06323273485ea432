/*
 * Builds a callback that sends the action, sets favoriteState to true and copies the action's
 * isFavorite flag. The action must be an Action.Favorite.
 */
package app.details2

import app1001.common.domain.model.Action
import androidx.compose.runtime.MutableState

fun FavoriteToggle(
    onAction: (Action) -> Unit,
    action: Action,
    favoriteState: MutableState<Boolean>,
    isFavoriteState: MutableState<Boolean>
): () -> Unit = {
    onAction(action)
    favoriteState.value = true
    isFavoriteState.value = (action as Action.Favorite).isFavorite
}

package app.mycontent2

import app1001.common.domain.model.Asset
import app.library.AssetLibraryRepository
import app.state.AppState
import kotlinx.coroutines.CoroutineScope

class FavoriteRemoveAction(
	private val repository: MyContentViewModel,
	private val asset: Asset
) : suspend (CoroutineScope) -> Unit {
	/**
	 * Only clears the favorite; both casts throw ClassCastException if state or its repository has
	 * another type.
	 */
	override suspend operator fun invoke(scope: CoroutineScope) {
		((repository.state as AppState).repository as AssetLibraryRepository).updateFavorite(asset, false)
	}
}

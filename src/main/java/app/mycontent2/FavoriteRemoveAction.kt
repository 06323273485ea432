package app.mycontent2

import app1001.common.domain.model.Asset
import app.library.AssetLibraryRepository
import app.content.PlaybackProgressTracker
import kotlinx.coroutines.CoroutineScope

class FavoriteRemoveAction(
	private val repository: MyContentViewModel,
	private val asset: Asset
) : suspend (CoroutineScope) -> Unit {
	/**
	 * Only clears the favorite; both casts throw ClassCastException if the tracker or its repository
	 * has another type.
	 */
	override suspend operator fun invoke(scope: CoroutineScope) {
		((repository.tracker as PlaybackProgressTracker).source as AssetLibraryRepository).updateFavorite(asset, false)
	}
}

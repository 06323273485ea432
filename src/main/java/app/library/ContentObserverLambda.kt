package app.library

import app1001.common.domain.model.Asset
import kotlinx.coroutines.flow.Flow

/**
 * The flatMapLatest step of MovieDetailsUseCase (kind 2): for the viewer's sign-in state, the
 * stored asset [id] (playhead, favourite) of that viewer, or null when none is stored.
 */
class ContentObserverLambda(
    completion: Any?,
    private val repository: AssetLibraryRepository,
    private val id: String,
    private val kind: Int,
) : suspend (Any?) -> Flow<Asset?> {
    override suspend fun invoke(loggedIn: Any?): Flow<Asset?> = repository.observeAsset(id, loggedIn as Boolean)
}

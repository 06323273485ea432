package app.mycontent2

import app.library.AssetLibraryRepository
import app.library.SearchRepository
import app1001.common.domain.model.Asset
import app1001.common.domain.model.Movie
import app1001.common.domain.model.Show
import app1001.common.domain.model.ShowSubType
import app1001.common.domain.model.cms.Container
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import tv.app1001.android.R

/**
 * The favourites of the current profile: a user id marks a signed-in profile, and each change
 * switches to that profile's list.
 */
fun favoritesOf(repository: AssetLibraryRepository): Flow<List<Asset>> =
    (repository.accountRepository as SearchRepository).profileState
        .map { it.userId.isNotEmpty() }
        .flatMapLatest { loggedIn -> repository.observeFavorites(loggedIn) }

/**
 * Puts each favourites list into the state as three tabs, movies, series and TV shows, with the
 * view model's page.
 */
class FavoritesToModules(private val viewModel: MyContentViewModel) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        val assets = (value as List<*>).filterIsInstance<Asset>()
        val modules = listOf(
            module(R.string.movies, assets.filter { it is Movie }),
            module(R.string.series, assets.filter { it is Show && it.subtype == ShowSubType.SERIES }),
            module(R.string.tvShows, assets.filter { it is Show && it.subtype == ShowSubType.TV_SHOW }),
        )
        // Mask 2 keeps only the edit flag.
        viewModel.state.update { MyContentState.copy(it as MyContentState, modules, false, viewModel.page, 2) }
    }

    private fun module(title: Int, items: List<Asset>) =
        MyContentModuleState(title, ArrayList(items), Container.Template.Grid(Container.ItemType.Portrait), 0)
}

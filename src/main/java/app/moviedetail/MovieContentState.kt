package app.moviedetail

import androidx.lifecycle.viewModelScope
import app1001.common.domain.model.MediaAsset
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/** The media assets of the movie in the current language (null before they load, or when they fail to). */
data class MovieContentState(val assets: List<MediaAsset?>? = null)

/** Loads the movie's assets in the current language (the language use case) into the content state. */
fun MovieDetailViewModel.loadRecommendations() {
    val useCase = downloadUseCase ?: return
    useCase.getAssetByLanguage(assetId, profileId).onEach { result ->
        val assets = when (val value = (result as Result<*>).getOrNull()) {
            is List<*> -> value.filterIsInstance<MediaAsset>()
            is MediaAsset -> listOf(value)
            else -> null
        }
        contentState.value = MovieContentState(assets)
    }.launchIn(viewModelScope)
}

package catalog

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.data.repository.AuthRepository
import app.domain.ContentPlaybackSource
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The view model at ProviderSwitch index 0 (key before CreatePasswordViewModel): the IO dispatcher,
 * the navigation arguments, the auth state (AccountHolder) and the asset library
 * (ContentPlaybackAdapter). Nothing in the tree reads a member of it.
 */
class AssetViewModel(
    @JvmField val dispatcher: CoroutineDispatcher,
    @JvmField val savedStateHandle: SavedStateHandle,
    @JvmField val authRepository: AuthRepository,
    @JvmField val contentRepository: ContentPlaybackSource,
) : ViewModel()

package details

import androidx.lifecycle.viewModelScope
import app.content.AccountHolder
import app.content.ChannelProgramMerger
import app.content.PlaybackProgressTracker
import app.content.PlaybackUseCase
import app.data.local.LocalAnalyticsDataSourceHelper
import app.settings.PreferencesRepository
import app.state.MediaSessionHelper
import android.content.Context
import app.tracking.ShareSource
import app1001.common.domain.model.Action
import app1001.common.domain.model.cms.Page
import app1001.common.domain.model.createMedia
import app1001.common.domain.model.isp.ContentProviderMetadata
import services.ServiceLocator
import tracking.AnalyticsService
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map

/**
 * Program details: the channel and program shown (ProgramStateUpdater writes them into [state])
 * and the actions ActionsBuilder builds for them.
 */
class ContentViewModel(
    @JvmField val page: Page,
    @JvmField val channelId: String,
    @JvmField val programId: String?,
    @JvmField val startTime: Long,
    @JvmField val endTime: Long,
    @JvmField val channelProgramMerger: ChannelProgramMerger,
    @JvmField val playbackUseCase: PlaybackUseCase,
    mediaSessionHelper: MediaSessionHelper,
    playbackProgressTracker: PlaybackProgressTracker,
    accountHolder: AccountHolder,
    localAnalyticsDataSourceHelper: LocalAnalyticsDataSourceHelper,
    preferencesRepository: PreferencesRepository,
) : AnalyticsService(mediaSessionHelper, playbackProgressTracker, accountHolder, localAnalyticsDataSourceHelper, preferencesRepository) {

    @JvmField
    val state = MutableStateFlow(ProgramState(page, true, false, null, null))

    init {
        // The actions follow the loaded channel and program and the sign-in state.
        val builder = ActionsBuilder(this, null)
        combine(state.map { it.channel }.filterNotNull(), state.map { it.program }.filterNotNull(), userStateFlow) { channel, program, auth ->
            builder.invoke(channel, program, auth, null)
        }.launchIn(viewModelScope)
    }

    override fun getState(): StateFlow<*> = state

    /**
     * A click on one of the program's actions: the player, the sign-in prompt, the packages, the
     * restricted-content notice, the provider, the favourite toggle or the share sheet.
     */
    fun onItemClick(
        item: Any,
        context: Context,
        openPlayer: (Any) -> Unit,
        goToSubscribeScreen: () -> Unit,
        handleContentProviderClick: (ContentProviderMetadata) -> Unit,
        proceedToLogin: () -> Unit,
        handleRestrictedContent: () -> Unit,
    ) {
        when (item) {
            is Action.Play -> state.value.program?.let { openPlayer(createMedia(it)) }
            Action.WatchForFree, Action.Login -> proceedToLogin()
            Action.Subscribe -> goToSubscribeScreen()
            Action.RestrictedContentPlay -> handleRestrictedContent()
            is Action.ExternalContentPlay -> handleContentProviderClick(item.type)
            is Action.Favorite -> item.asset?.let { setFavorite(it, !item.isFavorite) }
            is Action.Share -> ServiceLocator.shareAsset(item.asset, context, ShareSource.PROGRAM)
        }
    }

    /**
     * Casting the program from its details (the catalogue URL, its key and the id): the details
     * draw no cast button, so nothing calls this; casting goes through the player.
     */
    fun onContentAction(url: Any, apiKey: Any, id: Any) {}
}

package details

import androidx.lifecycle.viewModelScope
import app.content.AccountHolder
import app.content.ChannelProgramMerger
import app.content.PlaybackProgressTracker
import app.content.PlaybackUseCase
import app.data.local.LocalAnalyticsDataSourceHelper
import app.settings.PreferencesRepository
import app.state.MediaSessionHelper
import app1001.common.domain.model.cms.Page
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
}

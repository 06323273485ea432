package app.details;

import app1001.common.domain.model.Season;
import app1001.common.domain.model.cms.Page;

import app.data.local.LocalAnalyticsDataSourceHelper;

import app.library.AssetLibraryRepository;
import app.data.AssetRepository;
import app.data.DetailRepository;
import app.data.EpisodeFlowBlock;
import app.data.EpisodeRepository;
import app.data.EventRepository;
import app.data.ProgressRepository;
import app.data.ShowRepository;
import app.domain.AssetSource;
import app.domain.DetailSource;
import app.domain.EpisodeSource;
import app.domain.LibrarySource;
import app.domain.LibraryStatusSource;
import app.domain.ProgressSource;
import app.domain.ShowSource;
import app.flow.BlockFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import app.local.ShowLocalDataSource;
import app.network.NetworkStateProvider;
import app.session.SessionRepository;

import channel.ChannelFlow;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.flow.StateFlowKt;
import tracking.AnalyticsService;

import details.IndexedFlow;

/**
 * Episode detail screen state. It is held in uiState and updated only by compare-and-set, so
 * concurrent updates retry rather than overwrite each other. The constructor already starts
 * collectors in the view model scope.
 */
public final class EpisodeDetailViewModel extends AnalyticsService {
    public boolean isLoading;
    public final Page page;
    public String assetId;
    public final String seasonId;
    public final String episodeId;
    public boolean autoPlay;
    public final boolean isPreview;
    public final DetailSource detailSource;
    public final ShowSource showSource;
    public final LibrarySource librarySource;
    public final LibraryStatusSource libraryStatusSource;
    public final NetworkStateProvider connectivityManager;
    public final app.state.MediaSessionHelper sessionManager;
    public final AssetSource assetSource;
    public final ProgressSource progressSource;
    public final EpisodeSource episodeSource;
    public final MutableStateFlow uiState;

    public EpisodeDetailViewModel(Page page, String assetId, String seasonId, String episodeId, boolean autoPlay,
            boolean isPreview, DetailRepository detailRepository, ShowRepository showRepository,
            AssetLibraryRepository libraryRepository, AssetLibraryRepository libraryStatusRepository,
            NetworkStateProvider connectivityManager, app.state.MediaSessionHelper sessionManager,
            AssetRepository assetRepository, ProgressRepository progressRepository,
            EpisodeRepository episodeRepository, ShowRepository trackingShowRepository,
            EventRepository eventRepository, SessionRepository sessionRepository,
            LocalAnalyticsDataSourceHelper localAnalyticsDataSourceHelper) {
        super(sessionManager, trackingShowRepository, eventRepository, localAnalyticsDataSourceHelper, sessionRepository);
        this.page = page;
        this.assetId = assetId;
        this.seasonId = seasonId;
        this.episodeId = episodeId;
        this.autoPlay = autoPlay;
        this.isPreview = isPreview;
        this.detailSource = detailRepository;
        this.showSource = showRepository;
        this.librarySource = libraryRepository;
        this.libraryStatusSource = libraryStatusRepository;
        this.connectivityManager = connectivityManager;
        this.sessionManager = sessionManager;
        this.assetSource = assetRepository;
        this.progressSource = progressRepository;
        this.episodeSource = episodeRepository;
        this.uiState = StateFlowKt.MutableStateFlow(ShowDetailViewState.INITIAL_STATE);
        StateFlow readonlyState = FlowKt.asStateFlow(uiState);
        // Only distinct values of this IndexedFlow projection reach DetailUpdateFlow, so other
        // state changes do not re-trigger it.
        Flow distinctState = FlowKt.distinctUntilChanged(new IndexedFlow(readonlyState, 4));
        FlowKt.launchIn(new DetailUpdateFlow(distinctState, this, 0), ViewModelKt.getViewModelScope(this));
        // Repeated equal session values are dropped, so SessionChangeAction runs once per actual
        // session change.
        FlowKt.launchIn(FlowKt.onEach(FlowKt.distinctUntilChanged(sessionRepository.sessionFlow),
                new SessionChangeAction(this, null)), ViewModelKt.getViewModelScope(this));
    }

    @Override
    public final StateFlow getState() { return this.uiState; }

    /**
     * A non-empty assetId wins and episodeId is ignored. If both are empty, nothing is loaded. A
     * null id throws on length().
     */
    public final void loadContent() {
        if (assetId.length() > 0) {
            loadShow();
            return;
        }
        String episodeId = this.episodeId;
        if (episodeId.length() > 0) {
            // The cast holds because episodeSource is assigned from an EpisodeRepository
            // parameter. The same applies to the other casts below.
            EpisodeRepository episodeRepository = (EpisodeRepository) episodeSource;
            EpisodeFlowBlock block = new EpisodeFlowBlock(episodeRepository, episodeId, null);
            BlockFlow episodeFlow = new BlockFlow(block);
            FlowKt.launchIn(new DetailUpdateFlow(episodeFlow, this, 1), ViewModelKt.getViewModelScope(this));
        }
    }

    public final void loadShow() {
        // This check is repeated here because loadShow is public and can be called without
        // loadContent.
        if (this.assetId.length() == 0) {
            return;
        }
        MutableStateFlow state;
        Object value;
        // Retries until the updated state wins the compare-and-set.
        do {
            state = uiState;
        } while (!state.compareAndSet(value = state.getValue(),
                ShowDetailViewState.copy$default((ShowDetailViewState) value, null, true, false, null, false, null, null, null, null, false, null, 4089)));
        // The asset and the show are both observed under assetId. combine waits for both, then
        // passes their latest values together to ShowCombineAction.
        Flow assetFlow = ((AssetRepository) assetSource).observeAsset(this.assetId);
        String showId = this.assetId;
        ShowRepository showRepository = (ShowRepository) showSource;
        ChannelFlow showFlow = ((ShowLocalDataSource) showRepository.localDataSource).observeShow(showId);
        // Each call launches new collectors in the view model scope and does not cancel earlier
        // ones.
        FlowKt.launchIn(FlowKt.combine(assetFlow, new IndexedFlow(showFlow, 5), new ShowCombineAction(this, null)),
                ViewModelKt.getViewModelScope(this));
        String progressAssetId = this.assetId;
        // profileId is read once here. A later profile change does not re-key this progress flow.
        String profileId = this.profileId;
        FlowKt.launchIn(FlowKt.onEach(((ProgressRepository) progressSource).observeProgress(progressAssetId, profileId),
                new ProgressChangeAction(this, null)), ViewModelKt.getViewModelScope(this));
    }

    public final void selectSeason(Season season) {
        MutableStateFlow state = uiState;
        // This is read before the update so the job receives the season that was selected before
        // this call.
        Season previousSeason = ((ShowDetailViewState) state.getValue()).selectedSeason;
        Object value;
        // Retries until the new season is stored by the compare-and-set.
        while (!state.compareAndSet(value = state.getValue(),
                ShowDetailViewState.copy$default((ShowDetailViewState) value, null, false, false, null, false, null, season, null, null, false, null, 4031))) {}
        // The job is launched only after the new season is stored, so it starts with the state
        // already showing that season.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SeasonSelectionJob(this, season, previousSeason, null));
    }
}

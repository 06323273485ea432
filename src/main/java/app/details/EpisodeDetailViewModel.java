/*
 * Holds and updates the state of a show or episode detail screen for the UI. The constructor
 * launches two collectors: one reacts to distinct values of one projection of the state, the other
 * reacts to changes in package type. loadContent chooses between loading a show by assetId and
 * loading an episode by episodeId. loadShow marks the state and then keeps the asset,
 * watched-episode and progress flows collected. selectSeason stores the new season and then starts
 * a job that receives both the old and the new season.
 */
package app.details;

import app1001.common.domain.model.Season;
import app1001.common.domain.model.cms.Page;

import app.data.local.LocalAnalyticsDataSourceHelper;

import app.content.AccountHolder;
import app.content.AssetByLanguageUseCase;
import app.content.AssetEventHandler;
import app.content.ContentDetailAdapter;
import app.content.PlaybackProgressTracker;
import app.content.SeasonFlowProvider;
import app.content.ShowFlowProvider;
import app.library.AssetLibraryRepository;
import app.network.NetworkConnectivityManager;
import app.settings.PreferencesRepository;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import kotlin.coroutines.EmptyCoroutineContext;
import java.util.concurrent.CancellationException;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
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
    /**
     * Not final. loadContent and loadShow branch on its length, so it must be non-null, and an
     * empty string means there is no show to load.
     */
    public String assetId;
    public final String seasonId;
    public final String episodeId;
    public boolean autoPlay;
    public final boolean isPreview;
    public final SeasonFlowProvider detailSource;
    public final PlaybackProgressTracker showSource;
    public final AssetEventHandler librarySource;
    public final AssetEventHandler libraryStatusSource;
    public final NetworkConnectivityManager connectivityManager;
    public final app.state.MediaSessionHelper sessionManager;
    public final ShowFlowProvider assetSource;
    public final AssetByLanguageUseCase progressSource;
    public final ContentDetailAdapter episodeSource;
    public final MutableStateFlow<ShowDetailViewState> uiState;
    /**
     * Holds the collector from the latest loadShow call so the next call can cancel it. It stays
     * null until loadShow first passes its guard.
     */
    private Job showJob;
    /**
     * Holds the progress collector from the latest loadShow call, replaced the same way as
     * showJob.
     */
    private Job progressJob;

    public EpisodeDetailViewModel(Page page, String assetId, String seasonId, String episodeId, boolean autoPlay,
            boolean isPreview, SeasonFlowProvider detailRepository, PlaybackProgressTracker showRepository,
            AssetEventHandler libraryRepository, AssetEventHandler libraryStatusRepository,
            NetworkConnectivityManager connectivityManager, app.state.MediaSessionHelper sessionManager,
            ShowFlowProvider assetRepository, AssetByLanguageUseCase progressRepository,
            ContentDetailAdapter episodeRepository, PlaybackProgressTracker trackingShowRepository,
            AccountHolder eventRepository, PreferencesRepository sessionRepository,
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
        // The state starts at INITIAL_STATE and is never reassigned, so every collector and
        // getState see this same flow.
        this.uiState = StateFlowKt.MutableStateFlow(ShowDetailViewState.INITIAL_STATE);
        StateFlow readonlyState = FlowKt.asStateFlow(uiState);
        // Only distinct values of this IndexedFlow projection reach ShowDetailFlow, so other
        // state changes do not re-trigger it.
        Flow distinctState = FlowKt.distinctUntilChanged(new IndexedFlow(readonlyState, 4));
        FlowKt.launchIn(new ShowDetailFlow(distinctState, this, 0), ViewModelKt.getViewModelScope(this));
        // Repeated equal package types are dropped, so PackageTypeSuspendLambda runs once per actual
        // package change.
        FlowKt.launchIn(FlowKt.onEach(FlowKt.distinctUntilChanged(sessionRepository.getPackageTypeFlow()),
                new PackageTypeSuspendLambda(this, null)), ViewModelKt.getViewModelScope(this));
    }

    /**
     * Returns the mutable flow itself, typed as StateFlow, not the read-only view built in the
     * constructor.
     */
    @Override
    public final StateFlow getState() { return this.uiState; }

    /**
     * assetId takes priority: when both ids are non-empty, only loadShow runs. When both are
     * empty, nothing is launched.
     */
    public final void loadContent() {
        if (assetId.length() > 0) {
            loadShow();
            return;
        }
        String episodeId = this.episodeId;
        if (episodeId.length() > 0) {
            ContentDetailAdapter episodeRepository = (ContentDetailAdapter) episodeSource;
            // FlowKt.flow makes the episode flow cold, so nothing loads until launchIn starts
            // collecting it. ShowDetailFlow is given 1 here, where the constructor passes 0.
            EpisodeFlowBlock block = new EpisodeFlowBlock(episodeRepository, episodeId);
            Flow episodeFlow = FlowKt.flow(block);
            FlowKt.launchIn(new ShowDetailFlow(episodeFlow, this, 1), ViewModelKt.getViewModelScope(this));
        }
    }

    public final void loadShow() {
        // Repeats the check in loadContent because loadShow is public and can be called directly.
        if (this.assetId.length() == 0) {
            return;
        }
        MutableStateFlow state;
        Object value;
        // Retries until the updated state wins the compare-and-set.
        do {
            state = uiState;
        } while (!state.compareAndSet(value = state.getValue(),
                ShowDetailViewState.copy$default((ShowDetailViewState) value, this.page, true, false, null, false, null, null, null, null, false, null, 4088)));
        // The asset and the show are both observed under assetId. combine waits for both, then
        // passes their latest values together to ShowDetailActionsLambda.
        Flow assetFlow = ((ShowFlowProvider) assetSource).observeShow(this.assetId);
        // The watched-episode flow is looked up with assetId as the show id. It goes through the
        // tracker's source cast to AssetLibraryRepository, so a source of any other type throws
        // ClassCastException here.
        String showId = this.assetId;
        PlaybackProgressTracker showRepository = (PlaybackProgressTracker) showSource;
        Flow showFlow = ((AssetLibraryRepository) showRepository.source).observeWatchedEpisodes(showId);
        // Each call cancels the collectors of the previous call and launches new ones in the view
        // model scope.
        if (showJob != null) {
            showJob.cancel((CancellationException) null);
        }
        showJob = FlowKt.launchIn(FlowKt.combine(assetFlow, new IndexedFlow(showFlow, 5), new ShowDetailActionsLambda(this, null)),
                ViewModelKt.getViewModelScope(this));
        String progressAssetId = this.assetId;
        // profileId is not declared in this class, so it comes from the AnalyticsService base.
        // Progress is observed for this asset and that profile.
        String profileId = this.profileId;
        if (progressJob != null) {
            progressJob.cancel((CancellationException) null);
        }
        progressJob = FlowKt.launchIn(FlowKt.onEach(((AssetByLanguageUseCase) progressSource).getAssetByLanguage(progressAssetId, profileId),
                new ProgressChangeAction(this)), ViewModelKt.getViewModelScope(this));
    }

    public final void selectSeason(Season season) {
        MutableStateFlow state = uiState;
        // The previous season is read before the update loop, so SeasonSelectionJob can compare it
        // with the season that was stored.
        Season previousSeason = ((ShowDetailViewState) state.getValue()).selectedSeason;
        Object value;
        // Retries until the new season is stored by the compare-and-set.
        while (!state.compareAndSet(value = state.getValue(),
                ShowDetailViewState.copy$default((ShowDetailViewState) value, null, false, false, null, false, null, season, null, null, false, null, 4031))) {}
        // The job is launched only after the compare-and-set has succeeded, so it starts with the
        // new season already in uiState.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SeasonSelectionJob(this, season, previousSeason));
    }
}

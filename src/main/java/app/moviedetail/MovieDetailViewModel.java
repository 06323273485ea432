package app.moviedetail;

import app1001.common.domain.model.cms.Page;

import app.content.AccountHolder;
import app.content.AssetByLanguageUseCase;
import app.content.AssetEventHandler;
import app.content.MovieDetailsUseCase;
import app.content.PlaybackProgressTracker;

import app.settings.PreferencesRepository;

import app.network.NetworkConnectivityManager;

import app.data.local.LocalAnalyticsDataSourceHelper;

import androidx.lifecycle.ViewModelKt;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import tracking.AnalyticsService;

import kotlin.jvm.internal.Intrinsics;

public final class MovieDetailViewModel extends AnalyticsService {

  public final Page page;

  public final String assetId;

  /**
   * Not final, unlike the other fields, so it can change after construction.
   */
  public boolean autoPlay;

  public final AssetEventHandler movieRepository;

  public final AssetEventHandler assetRepository;

  public final NetworkConnectivityManager connectivity;

  public final app.state.MediaSessionHelper mediaSession;

  public final MovieDetailsUseCase playbackUseCase;

  public final AssetByLanguageUseCase downloadUseCase;

  public final MutableStateFlow<MovieDetailViewState> state;

  /** The movie's media assets in the current language (MovieContentState), loaded with the movie. */
  public final MutableStateFlow<MovieContentState> contentState = StateFlowKt.MutableStateFlow(new MovieContentState(null));

  /** The collection of the latest load; a new load cancels it. */
  public Job loadJob;

  public MovieDetailViewModel(
      Page page,
      String assetId,
      boolean autoPlay,
      AssetEventHandler movieRepository,
      AssetEventHandler assetRepository,
      NetworkConnectivityManager connectivityManager,
      app.state.MediaSessionHelper mediaSession,
      MovieDetailsUseCase playbackUseCase,
      AssetByLanguageUseCase downloadUseCase,
      PlaybackProgressTracker playbackProgressTracker,
      AccountHolder accountHolder,
      LocalAnalyticsDataSourceHelper localAnalyticsDataSourceHelper,
      PreferencesRepository preferencesRepository
  ) {
    super(mediaSession, playbackProgressTracker, accountHolder, localAnalyticsDataSourceHelper, preferencesRepository);
    Intrinsics.checkNotNullParameter(page, "page");
    Intrinsics.checkNotNullParameter(assetId, "assetId");
    Intrinsics.checkNotNullParameter(connectivityManager, "connectivityManager");
    Intrinsics.checkNotNullParameter(localAnalyticsDataSourceHelper, "localAnalyticsDataSourceHelper");
    this.page = page;
    this.assetId = assetId;
    this.autoPlay = autoPlay;
    this.movieRepository = movieRepository;
    this.assetRepository = assetRepository;
    this.connectivity = connectivityManager;
    this.mediaSession = mediaSession;
    this.playbackUseCase = playbackUseCase;
    this.downloadUseCase = downloadUseCase;
    // Starts as INITIAL: an empty page, loading, no error and a blank movie.
    this.state = StateFlowKt.MutableStateFlow(MovieDetailViewState.INITIAL);
  }

  @Override
  public final StateFlow getState() {
    return this.state;
  }

  /**
   * Shows this screen's page and loads the movie, in place of an earlier load; every result of the
   * details use case goes through LoadActionsSuspend, which stores it and rebuilds the actions.
   */
  public final void load() {
    for (; ; ) {
      MovieDetailViewState element = this.state.getValue();
      if (this.state.compareAndSet(element, MovieDetailViewState.copy((MovieDetailViewState) element, this.page, true, null, false, false, 56))) {
        break;
      }
    }
    if (this.loadJob != null) {
      this.loadJob.cancel(null);
    }
    this.loadJob = FlowKt.launchIn(FlowKt.onEach(this.playbackUseCase.getMovieDetails(this.assetId), new LoadActionsSuspend(this, null)), ViewModelKt.getViewModelScope(this));
    MovieContentStateKt.loadRecommendations(this);
  }

  /**
   * Casting the movie from its details (the catalogue URL, its key and the video id): the details
   * draw no cast button, so nothing calls this; casting goes through the player.
   */
  public final void loadMedia(String url, String apiKey, String id) {
  }

  public final void reset() {
    for (; ; ) {
      MutableStateFlow stateFlow = this.state;
      Object element = stateFlow.getValue();
      MovieDetailViewState state = (MovieDetailViewState) element;
      // Mask 47 keeps page, isLoading, isError, movie and hasSeeAll, so reset only sets
      // isDownloadOverMobileDataDialogVisible back to false.
      if (stateFlow.compareAndSet(element, MovieDetailViewState.copy(state, null, false, null, false, false, 47))) {
        break;
      }
    }
  }
}

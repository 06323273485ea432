package app.moviedetail;

import app1001.common.domain.model.cms.Page;

import app.content.AccountHolder;
import app.content.AssetByLanguageUseCase;
import app.content.AssetEventHandler;
import app.content.MovieDetailsUseCase;
import app.content.PlaybackProgressTracker;

import app.domain.AssetByLanguageProvider;
import app.domain.AssetRepository;
import app.domain.MovieDetailsProvider;
import app.domain.MovieRepository;

import app.settings.PreferencesRepository;

import app.network.NetworkStateProvider;

import app.analytics.AppLaunchLogger;

import select.f0_2;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import tracking.AnalyticsService;

import kotlin.jvm.internal.Intrinsics;

public final class MovieDetailViewModel extends AnalyticsService {

  public final Page page;

  public final String assetId;

  /**
   * Not final, unlike the other fields, so it can change after construction.
   */
  public boolean autoPlay;

  public final MovieRepository movieRepository;

  public final AssetRepository assetRepository;

  public final NetworkStateProvider connectivity;

  public final app.state.MediaSessionHelper mediaSession;

  public final MovieDetailsProvider playbackUseCase;

  public final AssetByLanguageProvider downloadUseCase;

  public final MutableStateFlow state;

  public MovieDetailViewModel(
      Page page,
      String assetId,
      boolean autoPlay,
      AssetEventHandler movieRepository,
      AssetEventHandler assetRepository,
      NetworkStateProvider connectivityManager,
      app.state.MediaSessionHelper mediaSession,
      MovieDetailsUseCase playbackUseCase,
      AssetByLanguageUseCase downloadUseCase,
      PlaybackProgressTracker playbackProgressTracker,
      AccountHolder accountHolder,
      AppLaunchLogger localAnalyticsDataSourceHelper,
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
    this.state = f0_2.k(MovieDetailViewState.INITIAL);
  }

  @Override
  public final StateFlow getState() {
    return this.state;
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

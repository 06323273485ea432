package app.mycontent2;

import app.tracking.EventBus;
import app.base.ViewModelBase;
import app.library.AssetLibraryRepository;
import app.domain.ProgressTrackerSource;
import app.settings.PreferencesRepository;
import app.content.PlaybackProgressTracker;

import app1001.common.domain.model.Asset;
import app1001.common.domain.model.cms.Page;
import app1001.common.domain.model.subscription.PackageType;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import kotlin.jvm.internal.Intrinsics;

public final class MyContentViewModel extends ViewModelBase {
	public final Page page;
	public final ProgressTrackerSource tracker;
	public final MutableStateFlow state;
	public final StateFlow packageType;

	/**
	 * The first tracker only supplies the repository whose assets are observed; the second is
	 * stored as tracker.
	 */
	public MyContentViewModel(Page page2, PlaybackProgressTracker playbackProgressTracker, PlaybackProgressTracker playbackProgressTracker2, PreferencesRepository preferencesRepository) {
		Intrinsics.checkNotNullParameter(page2, "page");
		this.page = page2;
		this.tracker = playbackProgressTracker2;
		this.state = StateFlowKt.MutableStateFlow(MyContentState.EMPTY);
		CoroutineScope scope = ViewModelKt.getViewModelScope(this);
		SharingStarted sharing = SharingStarted.Companion.getEagerly();
		PackageType c = preferencesRepository.currentPackageType();
		// Shared from packageTypeFlow in this view model's scope, with the package type read here
		// also passed in.
		this.packageType = FlowKt.stateIn(preferencesRepository.getPackageTypeFlow(), scope, sharing, c);
		AssetLibraryRepository assetLibraryRepository = (AssetLibraryRepository) playbackProgressTracker.source;
		// The favourites observer is launched in the same scope as packageType.
		FlowKt.launchIn(FlowKt.onEach(FavoriteModulesKt.favoritesOf(assetLibraryRepository), new FavoritesToModules(this)), ViewModelKt.getViewModelScope(this));
	}

	@Override
	public final StateFlow getState() {
		return this.state;
	}

	public final void onAction(MyContentAction myContentAction) {
		MutableStateFlow stateFlow;
		Object value;
		if (myContentAction instanceof OnEditModeChanged) {
			OnEditModeChanged onEditModeChanged = (OnEditModeChanged) myContentAction;
			// Loops until compareAndSet accepts a swap from the value just read, so a concurrent update makes
			// the copy rebuild from the newer state. Mask 5 changes only the edit flag.
			do {
				stateFlow = this.state;
				value = stateFlow.getValue();
			} while (!stateFlow.compareAndSet(value, MyContentState.copy((MyContentState) value, null, onEditModeChanged.isInEditMode, null, 5)));
		} else if (myContentAction instanceof OnRemoveFromWatchList) {
			Asset asset = ((OnRemoveFromWatchList) myContentAction).asset;
			// Removal runs as a coroutine on the IO dispatcher. Tracking below fires without waiting for it.
			// Other action types are ignored.
			BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new FavoriteRemoveAction(this, asset));
			EventBus event = EventBus.Companion.getTrackers();
			AnalyticsTrackLambda trackerFunction1 = new AnalyticsTrackLambda(asset, 0);
			event.trackEvent(trackerFunction1);
		}
	}
}

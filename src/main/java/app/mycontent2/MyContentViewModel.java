package app.mycontent2;

import app.tracking.EventBus;
import app.tracking.TrackerGroup;
import app.base.ViewModelBase;
import app.collectors.FlowObserver;
import app.localization.SharedHelpers;
import app.library.AssetLibraryRepository;
import app.content.AssetLibraryStore;
import app.library.AssetObserverLambda;
import app.playback.ProgressTracker;
import app.settings.PreferencesRepository;
import app.content.PlaybackProgressTracker;

import app1001.common.domain.model.Asset;
import app1001.common.domain.model.cms.Page;
import app1001.common.domain.model.subscription.PackageType;

import select.f0_2;
import select.n0_2;

import kotlinx.coroutines.flow.StateFlow;
import app.flow.c1_2;
import app.flow.l1_2;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.lambdas.n7_2;

import kotlin.jvm.internal.Intrinsics;

public final class MyContentViewModel extends ViewModelBase {
	public final Page page;
	public final ProgressTracker tracker;
	public final MutableStateFlow state;
	public final c1_2 packageType;

	/**
	 * The first tracker only supplies the repository whose assets are observed; the second is
	 * stored as tracker.
	 */
	public MyContentViewModel(Page page2, PlaybackProgressTracker playbackProgressTracker, PlaybackProgressTracker playbackProgressTracker2, PreferencesRepository preferencesRepository) {
		Intrinsics.checkNotNullParameter(page2, "page");
		this.page = page2;
		this.tracker = playbackProgressTracker2;
		this.state = f0_2.k(MyContentState.EMPTY);
		e5.a scope = qa.a.n(this);
		l1_2 sharing = SharedHelpers.DEFAULT_SHARING;
		PackageType c = preferencesRepository.getPackageType();
		// Shared from packageTypeFlow in this view model's scope, with the package type read here
		// also passed in.
		this.packageType = bo.f_2.w1(preferencesRepository.packageTypeFlow, scope, sharing, c);
		AssetLibraryRepository assetLibraryRepository = (AssetLibraryRepository) playbackProgressTracker.assetRepository;
		// The asset observer is launched in the same scope as packageType.
		bo.f_2.F0(new FlowObserver(6, bo.f_2.G1(new n7_2(((AssetLibraryStore) assetLibraryRepository.store).assets, 19), new AssetObserverLambda(null, assetLibraryRepository, 0)), this), qa.a.n(this));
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
			// Loops until h accepts a swap from the value just read, so a concurrent update makes
			// the copy rebuild from the newer state. Mask 5 changes only the edit flag.
			do {
				stateFlow = this.state;
				value = stateFlow.getValue();
			} while (!stateFlow.h(value, MyContentState.copy((MyContentState) value, null, onEditModeChanged.isInEditMode, null, 5)));
		} else if (myContentAction instanceof OnRemoveFromWatchList) {
			Asset asset = ((OnRemoveFromWatchList) myContentAction).asset;
			// Removal runs as a coroutine on n0_2.c. Tracking below fires without waiting for it.
			// Other action types are ignored.
			sg.d_2.K2(qa.a.n(this), n0_2.c, 0, new RemoveFromWatchListTask(this, asset, null), 2);
			EventBus event = bo.f_2.j();
			TrackerFunction1 trackerFunction1 = new TrackerFunction1(asset, 0);
			((TrackerGroup) event).track(trackerFunction1);
		}
	}
}

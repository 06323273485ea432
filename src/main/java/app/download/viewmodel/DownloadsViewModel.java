package app.download.viewmodel;

import app.usecase.AssetDeleter;
import app.usecase.AssetRepository;
import app.usecase.AssetStoreWriter;

import app.content.AssetEventHandler;

import app.download.AssetCache;

import app.storage.AssetCacheBackend;

import app.base.ViewModelBase;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;

import androidx.lifecycle.ViewModelKt;

/**
 * View model for the downloads view. It contains list of currently downloaded assets.
 *
 * @param repository The repository to read downloads from
 * @param deleter The repository to delete downloads from
 * @param storage The repository to write downloads to
 * @param assetRepository The repository for asset data
 */
public final class DownloadsViewModel extends ViewModelBase {

    // SECTION: Members -------------------------------------------------------------------------

    public final MutableStateFlow<DownloadsViewState> stateFlow;
    public final AssetDeleter deleter;
    public final AssetRepository assetRepository;
    public final AssetStoreWriter storage;

    public DownloadsViewModel(final AssetEventHandler repository, final AssetEventHandler deleter,
                              final AssetEventHandler storage, final AssetEventHandler assetRepository) {
        this.deleter = deleter;
        this.storage = storage;
        this.assetRepository = assetRepository;
        // Starts from EMPTY: no filter, no downloads, not loading.
        this.stateFlow = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(DownloadsViewState.EMPTY);

        // The repository's backend downloads are wired through GroupDownloadsCoroutine and
        // FilterDownloadsCoroutine, started in the view model's scope; only the filter step writes
        // stateFlow. repository is used only here and never stored.
        kotlinx.coroutines.flow.FlowKt.launchIn(
                kotlinx.coroutines.flow.FlowKt.onEach(
                        kotlinx.coroutines.flow.FlowKt.map(((AssetCacheBackend) ((AssetCache) repository.repository).backend).downloads,
                                new GroupDownloadsCoroutine(null)),
                        new FilterDownloadsCoroutine(this, null)),
                ViewModelKt.getViewModelScope(this));
    }

    /**
     * Current state of the downloads view.
     */
    @Override
    public final StateFlow getState() {
        // Returns the same flow the filter step writes into.
        return this.stateFlow;
    }
}

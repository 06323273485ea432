package app.download.viewmodel;

import app.repository.AssetDeleter;
import app.repository.AssetRepository;
import app.repository.AssetStoreWriter;

import app.content.AssetEventHandler;

import app.download.AssetCache;

import app.storage.AssetCacheBackend;

import app.base.ViewModelBase;

import app.flow.a1_2;
import app.flow.t1_2;

import qa.ViewModelKt;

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

    public final t1_2 stateFlow;
    public final AssetDeleter deleter;
    public final AssetRepository assetRepository;
    public final AssetStoreWriter storage;

    public DownloadsViewModel(final AssetEventHandler repository, final AssetEventHandler deleter,
                              final AssetEventHandler storage, final AssetEventHandler assetRepository) {
        this.deleter = deleter;
        this.storage = storage;
        this.assetRepository = assetRepository;
        // Starts from EMPTY: no filter, no downloads, not loading.
        this.stateFlow = bk.f0_2.k(DownloadsViewState.EMPTY);

        // The repository's backend downloads are wired through GroupDownloadsCoroutine and
        // FilterDownloadsCoroutine, started in the view model's scope; only the filter step writes
        // stateFlow. repository is used only here and never stored.
        bo.f_2.F0(
                bo.f_2.S0(
                        bo.f_2.J0(((AssetCacheBackend) ((AssetCache) repository.cache).backend).downloads,
                                new GroupDownloadsCoroutine(null)),
                        new FilterDownloadsCoroutine(this, null)),
                ViewModelKt.getViewModelScope(this));
    }

    /**
     * Current state of the downloads view.
     */
    @Override
    public final a1_2 getState() {
        // Returns the same flow the filter step writes into.
        return this.stateFlow;
    }
}

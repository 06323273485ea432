/*
 * Handles asset change and removal events against one AssetCache, which is stored without a null
 * check. onAssetChanged checks the id and reads the cache's backend; remove hands the id to the
 * cache.
 */
package app.content;

import app.storage.AssetCacheBackend;
import app.download.AssetCache;
import app.download.AssetCache;
import app.usecase.AssetChangeListener;
import app.usecase.AssetDeleter;
import app.usecase.AssetEventListener;
import app.usecase.AssetRepository;
import app.usecase.AssetStoreWriter;
import app.usecase.ContentOwnerFlowSource;

import kotlin.jvm.internal.Intrinsics;

public final class AssetEventHandler implements AssetEventListener, AssetChangeListener, AssetDeleter, AssetRepository, AssetStoreWriter, ContentOwnerFlowSource {
    public final AssetCache repository;

    public AssetEventHandler(AssetCache cache) {
        this.repository = cache;
    }

    public void onAssetChanged(String assetId) {
        Intrinsics.checkNotNullParameter(assetId, "assetId");
        // The getClass calls only dereference: they throw NullPointerException if the cache or its
        // backend is null. The cast fails if backend is not an AssetCacheBackend.
        AssetCache cache = (AssetCache) repository;
        cache.getClass();
        ((AssetCacheBackend) cache.backend).getClass();
    }

    /** Drops the download of [assetId] from the cache (a cancelled or deleted download). */
    public void remove(String assetId) {
        Intrinsics.checkNotNullParameter(assetId, "assetId");
        repository.remove(assetId);
    }
}

package app.download.viewmodel;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

import app.content.AssetEventHandler;

import app.download.AssetCache;

import app.storage.AssetCacheBackend;

/**
 * Coroutine run for the asset with the given [assetId] through the view model's asset repository.
 */
public final class DeleteAssetCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final DownloadsViewModel viewModel;
  public final String assetId;

  /**
   * @param viewModel  The concrete view model from which this coroutine is launched
   * @param assetId    The ID of the asset
   * @param completion Continuation of the coroutine
   */
  public DeleteAssetCoroutine(final DownloadsViewModel viewModel, final String assetId,
                              Continuation completion) {
    super(2, completion);
    this.viewModel = viewModel;
    this.assetId = assetId;
  }

  /**
   * Each launch gets a fresh instance carrying the same view model and asset id; the value
   * argument is not used.
   */
  @Override
  public final Continuation create(final Object value, final Continuation completion) {
    return new DeleteAssetCoroutine(this.viewModel, this.assetId, completion);
  }

  @Override
  public final Object invoke(final Object p1, final Object p2) {
    // The first argument is cast to CoroutineScope, so anything else throws ClassCastException
    // before the body runs.
    return ((DeleteAssetCoroutine) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(final Object value) {
    final Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    // A failed resume value is rethrown here, before any lookup happens.
    ResultKt.throwOnFailure(value);
    final AssetEventHandler handler = (AssetEventHandler) this.viewModel.assetRepository;
    // getClass throws NullPointerException on a null receiver, so a missing repository, cache or
    // backend fails here.
    handler.getClass();
    // A null assetId throws before the cache is reached.
    Intrinsics.checkNotNullParameter(this.assetId, "assetId");
    final AssetCache cache = (AssetCache) handler.repository;
    cache.getClass();
    // The deletion inlined into the backend: the download leaves the cache.
    ((AssetCacheBackend) cache.backend).remove(this.assetId);
    return Unit.INSTANCE;
  }
}

/*
 * Runs the action for one download item, chosen by the ordinal of the item's download state, with
 * the view model supplying the repositories. create copies the item and the view model into a
 * fresh instance, and invoke runs it at once; invokeSuspend returns Unit directly and never
 * suspends.
 */
package app.download.viewmodel;

import app1001.common.domain.model.download.DownloadItem;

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
 * Coroutine that handles [item] according to the state of its download.
 *
 * @param item       The item to handle
 * @param viewModel  The view model owning this coroutine
 * @param completion Continuation of the coroutine
 */
public final class HandleDownloadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  public final DownloadItem item;
  public final DownloadsViewModel viewModel;

  public HandleDownloadCoroutine(final DownloadItem item, final DownloadsViewModel viewModel,
                                 Continuation completion) {
    super(2, completion);
    this.item = item;
    this.viewModel = viewModel;
  }

  @Override
  public final Continuation create(final Object value, final Continuation completion) {
    return new HandleDownloadCoroutine(this.item, this.viewModel, completion);
  }

  @Override
  public final Object invoke(final Object p1, final Object p2) {
    return ((HandleDownloadCoroutine) create((CoroutineScope) p1, (Continuation) p2))
        .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(final Object value) {
    final Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(value);
    // Branches on the enum ordinal, so the outcome depends on the declaration order of
    // DownloadState; reordering its constants changes which items are deleted.
    switch (this.item.getState().ordinal()) {
      case 1: {
        final String id = this.item.getId();
        final AssetEventHandler handler = (AssetEventHandler) this.viewModel.storage;
        handler.getClass();
        // A null id throws here, before any repository is reached.
        Intrinsics.checkNotNullParameter(id, "assetId");
        final AssetCache cache = (AssetCache) handler.repository;
        cache.getClass();
        ((AssetCacheBackend) cache.backend).getClass();
        break;
      }
      // Ordinal 3 passes the item's id to the deleter's remove; ordinals without a case return
      // Unit without touching any repository.
      case 3:
        ((AssetEventHandler) this.viewModel.deleter).remove(this.item.getId());
        break;
      default:
        break;
    }
    return Unit.INSTANCE;
  }
}

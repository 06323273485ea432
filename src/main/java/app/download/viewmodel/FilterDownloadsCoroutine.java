/*
 * Publishes each grouped download list into the view model's state and decides whether the current
 * show filter survives that list. The view model's flow chain makes one instance per emitted list
 * through create, which stores the list in downloadList before invokeSuspend runs. The state
 * update is an optimistic compare-and-set loop: it reads the current state, derives the new one,
 * and retries if another writer replaced the state in the meantime.
 */
package app.download.viewmodel;

import app1001.common.domain.model.download.DownloadItem;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

/**
 * Suspendable function that puts the given [downloadList] into the view state and clears the
 * show filter when no download has the filtered id.
 *
 * @param viewModel The view model owning this coroutine
 * @param completion Continuation of the coroutine
 */
public final class FilterDownloadsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
  /**
   * Set only by create, and holds the list for this single run.
   */
  public Object downloadList;
  public final DownloadsViewModel viewModel;

  public FilterDownloadsCoroutine(final DownloadsViewModel viewModel, Continuation completion) {
    super(2, completion);
    this.viewModel = viewModel;
  }

  @Override
  public final Continuation create(final Object downloadList, final Continuation completion) {
    final FilterDownloadsCoroutine instance
        = new FilterDownloadsCoroutine(this.viewModel, completion);
    instance.downloadList = downloadList;
    return instance;
  }

  @Override
  public final Object invoke(final Object p1, final Object p2) {
    return ((FilterDownloadsCoroutine) create((List) p1, (Continuation) p2))
        .invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(final Object value) {
    final Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(value);
    final List list = (List) this.downloadList;
    final MutableStateFlow stateFlow = this.viewModel.stateFlow;
    Object obj2;
    String filteringShowDetailId;
    // Each retry re-reads the state, so a filter set concurrently is checked against the new list
    // instead of being lost; each attempt also sets isLoading to false.
    do {
      obj2 = stateFlow.getValue();
      final DownloadsViewState state = (DownloadsViewState) obj2;
      // Example: filter "s1" with a list whose item ids are "s1" and "m2" keeps "s1"; a list
      // without "s1", or an empty list, resets the filter to "", which ends filtering.
      if (state.filteringShowDetailId.length() > 0) {
        filteringShowDetailId = state.filteringShowDetailId;
        boolean found = false;
        final Iterable iterable = list;
        if (!((iterable instanceof Collection) && ((Collection) iterable).isEmpty())) {
          final Iterator<DownloadItem> iterator = iterable.iterator();
          while (iterator.hasNext()) {
            if (Intrinsics.areEqual(filteringShowDetailId, iterator.next().getId())) {
              found = true;
              break;
            }
          }
        }
        if (!found) {
          filteringShowDetailId = "";
        }
      } else {
        filteringShowDetailId = "";
      }
      Intrinsics.checkNotNullParameter(filteringShowDetailId, "filteringShowDetailId");
      Intrinsics.checkNotNullParameter(list, "downloads");
    } while (!stateFlow.compareAndSet(obj2,
        new DownloadsViewState(filteringShowDetailId, list, false)));
    return Unit.INSTANCE;
  }
}

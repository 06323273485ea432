/*
 * Suspend lambda run with a new query string. It reports a tracking event that pairs that query
 * with the view model's currentQuery, then resets the movie, series and show offsets to 0 through
 * the view model. invoke builds a fresh instance via create, which stores the query, runs it at
 * once and always returns Unit; nothing here suspends.
 */
package search;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import app.tracking.EventBus;
import app.tracking.TrackerGroup;

public final class ResetSearchResultsContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object query;
   public final SearchViewModel viewModel;

   public ResetSearchResultsContinuation(SearchViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      ResetSearchResultsContinuation continuation = new ResetSearchResultsContinuation(this.viewModel, completion);
      continuation.query = value;
      return continuation;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      ResetSearchResultsContinuation continuation = (ResetSearchResultsContinuation)this.create(value, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      continuation.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // The cast throws ClassCastException if the lambda was invoked with a value other than a
      // String.
      String query = (String)this.query;
      // The event bus must be a TrackerGroup, or the cast throws.
      EventBus eventBus = EventBus.Companion.getTrackers();
      SearchTrackingLambda event = new SearchTrackingLambda(0, query, this.viewModel.currentQuery);
      ((TrackerGroup)eventBus).trackEvent(event);
      SearchViewModel viewModel = this.viewModel;
      // The offsets are reset only after the event is tracked; if trackEvent or either cast
      // throws, they keep their old values.
      viewModel.setMovieOffset(0);
      viewModel.setSeriesOffset(0);
      viewModel.setShowOffset(0);
      return Unit.INSTANCE;
   }
}

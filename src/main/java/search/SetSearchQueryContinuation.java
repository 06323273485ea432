/*
 * Suspend lambda that records a query string as the view model's currentQuery. invoke builds a
 * fresh instance through create, which stores the value, runs invokeSuspend at once and always
 * returns Unit, discarding its result; nothing here suspends.
 */
package search;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
public final class SetSearchQueryContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object query;
   public final SearchViewModel viewModel;

   public SetSearchQueryContinuation(SearchViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      SetSearchQueryContinuation continuation = new SetSearchQueryContinuation(this.viewModel, completion);
      continuation.query = value;
      return continuation;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      SetSearchQueryContinuation continuation = (SetSearchQueryContinuation)this.create(value, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      continuation.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // The cast throws if the value is not a String; null passes the cast and is stored as is.
      String query = (String)this.query;
      // ResetSearchResultsContinuation reads this field when it builds its tracking event.
      this.viewModel.currentQuery = query;
      return Unit.INSTANCE;
   }
}

/*
 * Maps a SearchScreenViewState to the plain text of its searchQuery, as a two-argument suspend
 * lambda. invoke makes a fresh instance through create, which stores the state, then runs
 * invokeSuspend at once. That step never suspends, so the text comes back directly. throwOnFailure
 * rethrows if the resumed result carries a failure.
 */
package search;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
public final class ExtractSearchQueryContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * The value handed to create; it is cast to SearchScreenViewState when read, so any other type
    * throws.
    */
   public Object state;

   public ExtractSearchQueryContinuation(Continuation completion) {
      super(2, completion);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      ExtractSearchQueryContinuation continuation = new ExtractSearchQueryContinuation(completion);
      continuation.state = value;
      return continuation;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((ExtractSearchQueryContinuation)this.create(value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      return ((SearchScreenViewState)this.state).searchQuery.getAnnotatedString().getText();
   }
}

/*
 * A suspend block that MovieDetailViewModel.load attaches to each emission of the movie-details
 * flow. Each emission arrives as a result value; invoke builds a fresh copy holding it and runs
 * invokeSuspend at once. The first retry loop writes either the movie or an error state into
 * viewModel.state. The second loop reads the movie back from that state and, with the login and
 * package-type flows, chooses a play-type action, then appends the trailer, favorite and share
 * actions.
 */
package app.moviedetail;

import content.Results;
import app1001.common.domain.model.Action;
import app1001.common.domain.model.MediaAsset;
import app1001.common.domain.model.Movie;
import app1001.common.domain.model.isp.ContentProviderMetadata;
import app1001.common.domain.model.isp.ContentProviderType;
import app1001.common.domain.model.subscription.PackageType;
import app1001.common.domain.model.subscription.SubscriptionUtilsKt;

import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import details.ActionsState;
import app1001.common.domain.model.AuthState;

import kotlin.jvm.functions.Function2;
import app.details.TrailerTrackingLambda;
import app.tracking.EventBus;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.collections.builders.ListBuilder;
import kotlin.collections.CollectionsKt;
import kotlin.ResultKt;

// Applies the loaded movie result to the view state, then rebuilds the available actions
public final class LoadActionsSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
  /**
   * Boxed emission stored by create; invokeSuspend unboxes it and reads its own argument only to
   * check for failure.
   */
  public Object result;

  public final MovieDetailViewModel viewModel;

  public LoadActionsSuspend(MovieDetailViewModel movieDetailViewModel, Continuation continuation) {
    super(2, continuation);
    this.viewModel = movieDetailViewModel;
  }

  @Override
  public final Continuation create(Object value, Continuation continuation) {
    // A fresh instance per emission, so one emission's value never carries into another's run.
    LoadActionsSuspend loadActionsSuspend = new LoadActionsSuspend(this.viewModel, continuation);
    loadActionsSuspend.result = value;
    return loadActionsSuspend;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    // The value is unboxed and boxed again, so result always holds the boxed form that
    // invokeSuspend unboxes.
    Object value_1 = Results.unbox(p1);
    Continuation continuation = (Continuation) p2;
    LoadActionsSuspend loadActionsSuspend = (LoadActionsSuspend) create(Results.box(value_1), continuation);
    Unit unit = Unit.INSTANCE;
    // invokeSuspend here always returns Unit.INSTANCE, so its result can be dropped and unit returned
    // directly.
    loadActionsSuspend.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    // invoke passes Unit, so this rethrows only when resumed with a failure value.
    ResultKt.throwOnFailure(obj);
    Object value_1 = Results.unbox(this.result);
    MovieDetailViewModel viewModel = this.viewModel;
    // Each pass re-reads the state and rebuilds the new value from it, looping until compareAndSet
    // accepts that pair.
    for (; ; ) {
      MutableStateFlow stateFlow = viewModel.state;
      Object element = stateFlow.getValue();
      MovieDetailViewState state = (MovieDetailViewState) element;
      // On success, mask 49 keeps the page, the dialog flag and hasSeeAll, stores the movie, and
      // clears isLoading and isError. On failure, mask 57 builds a whole new state: an empty page,
      // the placeholder movie, isLoading false and isError true, so the earlier page is dropped.
      MovieDetailViewState movieDetailViewState = Results.exceptionOrNull(value_1) == null ? MovieDetailViewState.copy(state, null, false, (Movie) value_1, false, false, 49) : new MovieDetailViewState(true, 57);
      if (stateFlow.compareAndSet(element, movieDetailViewState)) break;
    }
    for (; ; ) {
      MutableStateFlow stateFlow_1 = viewModel.actionsState;
      Object element_1 = stateFlow_1.getValue();
      ActionsState actionsState = (ActionsState) element_1;
      // Reads the movie from the state just written; after a failed load this is the placeholder
      // movie.
      Movie movie = ((MovieDetailViewState) viewModel.getState().getValue()).movie;
      ListBuilder actionList = new ListBuilder();
      // Exactly one play-type action comes first. Free content gives Play when the user is logged
      // in and WatchForFree otherwise. Paid content gives Subscribe on a free package,
      // RestrictedContentPlay when the package cannot play it, ExternalContentPlay with the
      // external URL for the two provider types, and Play otherwise.
      if (movie.getPremiumContentType().isFree()) {
        if (((AuthState) viewModel.userStateFlow.getValue()).isLoggedIn()) {
          actionList.add(new Action.Play(movie, true, MediaAsset.Companion.hasRequiredConsent(movie)));
        } else {
          actionList.add(Action.WatchForFree.INSTANCE);
        }
      } else {
        StateFlow packageType = viewModel.packageTypeFlow;
        if (((PackageType) packageType.getValue()).isFree()) {
          actionList.add(Action.Subscribe.INSTANCE);
        } else if (!SubscriptionUtilsKt.canPlay((PackageType) packageType.getValue(), movie.getPremiumContentType())) {
          actionList.add(Action.RestrictedContentPlay.INSTANCE);
        } else if (movie.getPremiumContentType().isOsn()) {
          ContentProviderMetadata metadata = new ContentProviderMetadata(ContentProviderType.OSN, movie.getExternalUrl());
          actionList.add(new Action.ExternalContentPlay(metadata));
        } else {
          if (movie.getPremiumContentType().isTod()) {
            ContentProviderMetadata metadata_1 = new ContentProviderMetadata(ContentProviderType.TOD, movie.getExternalUrl());
            actionList.add(new Action.ExternalContentPlay(metadata_1));
          } else {
            actionList.add(new Action.Play(movie, true, MediaAsset.Companion.hasRequiredConsent(movie)));
          }
        }
      }
      // Example: a free movie, a logged-out user and a non-empty trailer give WatchForFree,
      // PlayTrailer, Favorite, Share in that order.
      if (movie.getTrailer().length() > 0) {
        actionList.add(new Action.PlayTrailer(movie, true));
      }
      actionList.add(new Action.Favorite(movie, movie.isFavorite()));
      actionList.add(new Action.Share(movie));
      List actions = CollectionsKt.build(actionList);
      actionsState.getClass();
      Intrinsics.checkNotNullParameter(actions, "actions");
      // Tracking runs only after the swap succeeds, so a pass retried after a lost compareAndSet
      // never sends the trailer event twice.
      if (stateFlow_1.compareAndSet(element_1, new ActionsState(actions))) {
        if (movie.getTrailer().length() > 0) {
          EventBus trackerGroup = EventBus.Companion.getTrackers();
          TrailerTrackingLambda trackable = new TrailerTrackingLambda(movie);
          trackerGroup.trackEvent(trackable);
        }
        break;
      }
    }
    return Unit.INSTANCE;
  }
}

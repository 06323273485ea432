/*
 * A suspend callback that merges a show result with the latest watched episode into the detail
 * screen's state. On success it rebuilds the actions offered in actionsState, chooses the season
 * to select and writes a new ShowDetailViewState. On failure it marks the state as an error. Both
 * state flows are updated in compareAndSet retry loops, so the work inside a loop runs again
 * whenever another writer changed the flow first. invoke creates a fresh instance carrying its two
 * arguments and runs the body immediately.
 */
package app.details;

import app1001.common.domain.model.Action;
import app1001.common.domain.model.Episode;
import app1001.common.domain.model.Season;
import app1001.common.domain.model.Show;
import app1001.common.domain.model.isp.ContentProviderMetadata;
import app1001.common.domain.model.isp.ContentProviderType;
import app1001.common.domain.model.subscription.PackageType;
import app1001.common.domain.model.subscription.PremiumContentType;
import app1001.common.domain.model.subscription.SubscriptionUtilsKt;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import app.tracking.EventBus;
import app.tracking.TrackerGroup;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.collections.CollectionsKt;
import kotlin.collections.builders.ListBuilder;
import kotlin.Unit;
import content.Results;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.collections.EmptyList;
import java.util.List;
import details.ActionsState;
import app1001.common.domain.model.AuthState;

public final class ShowDetailActionsLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Object result;
    public Episode episode;
    public final EpisodeDetailViewModel viewModel;

    public ShowDetailActionsLambda(EpisodeDetailViewModel viewModel, Continuation completion) {
        super(3, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object showResult, Object latestEpisode, Object completion) {
        Object value = Results.unbox(showResult);
        Episode episode = (Episode) latestEpisode;
        Continuation continuation = (Continuation) completion;
        ShowDetailActionsLambda showDetailActions = new ShowDetailActionsLambda(this.viewModel, continuation);
        showDetailActions.result = Results.box(value);
        showDetailActions.episode = episode;
        Unit unit = Unit.INSTANCE;
        showDetailActions.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object resumeValue) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(resumeValue);
        Object dataResult = Results.unbox(this.result);
        Episode episode = this.episode;
        EpisodeDetailViewModel viewModel = this.viewModel;
        MutableStateFlow uiState = viewModel.uiState;
        Object lastValue;
        ShowDetailViewState newState;
        do {
            lastValue = uiState.getValue();
            ShowDetailViewState lastState = (ShowDetailViewState) lastValue;
            if (Results.exceptionOrNull(dataResult) == null) {
                Show data = (Show) dataResult;
                // isLoading is set from the trailer text and is true only when that text is
                // non-empty. The action list below reads it to decide whether to add a trailer
                // action and its tracking.
                viewModel.isLoading = data.getTrailer().length() > 0;
                MutableStateFlow actionsState;
                Object lastActions;
                Object matchingSeason;
                List actions;
                do {
                    actionsState = viewModel.actionsState;
                    lastActions = actionsState.getValue();
                    ActionsState currentActions = (ActionsState) lastActions;
                    ListBuilder actionList = new ListBuilder();
                    // Free content offers Play and SeasonAndEpisode to logged-in users and
                    // WatchForFree to everyone else. For paid content a free package gets
                    // Subscribe. A package that canPlay this content type gets an external
                    // provider play for OSN or TOD content, and regular play otherwise. Any other
                    // package gets RestrictedContentPlay.
                    boolean free = data.getPremiumContentType().isFree();
                    // This is reset here so that the season searches after the loop start from
                    // null and keep null when no id matches.
                    matchingSeason = null;
                    if (free) {
                        if (((AuthState) viewModel.userStateFlow.getValue()).isLoggedIn()) {
                            actionList.add(new Action.Play(null, false, false));
                            actionList.add(new Action.SeasonAndEpisode(null));
                        } else {
                            actionList.add(Action.WatchForFree.INSTANCE);
                        }
                    } else {
                        StateFlow packageTypeFlow = viewModel.packageTypeFlow;
                        if (((PackageType) packageTypeFlow.getValue()).isFree()) {
                            actionList.add(Action.Subscribe.INSTANCE);
                        } else if (SubscriptionUtilsKt.canPlay((PackageType) packageTypeFlow.getValue(), data.getPremiumContentType())) {
                            if (data.getPremiumContentType().isOsn()) {
                                actionList.add(new Action.ExternalContentPlay(new ContentProviderMetadata(ContentProviderType.OSN, data.getExternalUrl())));
                            } else if (data.getPremiumContentType().isTod()) {
                                actionList.add(new Action.ExternalContentPlay(new ContentProviderMetadata(ContentProviderType.TOD, data.getExternalUrl())));
                            } else {
                                actionList.add(new Action.Play(null, false, false));
                                actionList.add(new Action.SeasonAndEpisode(null));
                            }
                        } else {
                            actionList.add(Action.RestrictedContentPlay.INSTANCE);
                        }
                    }
                    if (viewModel.isLoading) {
                        actionList.add(new Action.PlayTrailer(null, false));
                        // The trailer tracking event is sent from inside the retry loop, so each
                        // repeated compareAndSet attempt sends it again.
                        EventBus eventBus = EventBus.Companion.getTrackers();
                        TrailerTrackingLambda observer = new TrailerTrackingLambda(data);
                        ((TrackerGroup) eventBus).trackEvent(observer);
                    }
                    actionList.add(new Action.Favorite(data, data.isFavorite()));
                    actionList.add(new Action.Share(data));
                    actions = CollectionsKt.build(actionList);
                    currentActions.getClass();
                    Intrinsics.checkNotNullParameter(actions, "actions");
                } while (!actionsState.compareAndSet(lastActions, new ActionsState(actions)));
                // The season is chosen in one of three ways. A season id already held by the view
                // model wins. With no such id, an unset current selection is filled from the
                // latest episode's season. Otherwise the current selection stays.
                String seasonId = viewModel.seasonId;
                Season season;
                if (seasonId.length() > 0) {
                    for (Object candidate : data.getSeasons()) {
                        if (Intrinsics.areEqual(((Season) candidate).getId(), seasonId)) {
                            matchingSeason = candidate;
                            break;
                        }
                    }
                    season = (Season) matchingSeason;
                    // If no season has the requested id, the first season is used. If the show has
                    // no seasons at all, a placeholder is built that keeps the requested id and
                    // copies the show's premium type, family-safe flag and consent code.
                    if (season == null) {
                        season = (Season) CollectionsKt.firstOrNull((List) data.getSeasons());
                        if (season == null) {
                            String id = viewModel.seasonId;
                            PremiumContentType premiumContentType = data.getPremiumContentType();
                            String requiredConsentCode = data.getRequiredConsentCode();
                            boolean isFamilySafe = data.isFamilySafe();
                            season = new Season(id, "", "", EmptyList.INSTANCE, false, EmptyList.INSTANCE, premiumContentType, null, isFamilySafe, requiredConsentCode, 0, "", EmptyList.INSTANCE, 0);
                        }
                    }
                } else if (lastState.selectedSeason.getId().length() == 0) {
                    for (Object candidate : data.getSeasons()) {
                        // The match is made on the latest episode's season id. When nothing
                        // matches, the same fallbacks apply, but the placeholder gets an empty id.
                        if (Intrinsics.areEqual(((Season) candidate).getId(), episode != null ? episode.getSeasonId() : null)) {
                            matchingSeason = candidate;
                            break;
                        }
                    }
                    season = (Season) matchingSeason;
                    if (season == null) {
                        season = (Season) CollectionsKt.firstOrNull((List) data.getSeasons());
                        if (season == null) {
                            season = new Season("", "", "", EmptyList.INSTANCE, false, EmptyList.INSTANCE, data.getPremiumContentType(), null, data.isFamilySafe(), data.getRequiredConsentCode(), 0, "", EmptyList.INSTANCE, 0);
                        }
                    }
                } else {
                    season = lastState.selectedSeason;
                }
                // Mask 2869 keeps page, isError, the trailer-tab flag, tabs, the link episode, the
                // dialog flag and consentUser. It sets isLoading to false, the show to data, the
                // chosen season, the latest episode and the show's external URL.
                newState = ShowDetailViewState.copy$default(lastState, null, false, false, data, false, null, season, episode, null, false, data.getExternalUrl(), 2869);
                // A placeholder with an empty id is never passed to selectSeason. This call runs
                // on each pass of the outer retry loop.
                if (season.getId().length() > 0) {
                    viewModel.selectSeason(season);
                }
            } else {
                // Mask 4089 keeps every field except isLoading, set to false, and isError, set to
                // true. The screen leaves its loading state and shows an error while the previous
                // show stays in place.
                newState = ShowDetailViewState.copy$default(lastState, null, false, true, null, false, null, null, null, null, false, null, 4089);
            }
        } while (!uiState.compareAndSet(lastValue, newState));
        return Unit.INSTANCE;
    }
}

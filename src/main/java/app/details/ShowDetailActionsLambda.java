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

import app.flow.MutableValueState;
import app.flow.StateFlow2;
import app.locator.ServiceLocator;
import app.tracking.EventBus;
import app.tracking.TrackerGroup;
import kotlin.jvm.internal.Intrinsics;
import base.ListQueries;
import kotlin.coroutines.Continuation;
import coroutine.SuspendBlock;
import kotlin.jvm.functions.Function3;
import listops.ListOps;
import lists.ActionList;
import outcome.NoValue;
import outcome.Outcome;
import kotlin.ResultKt;
import suspension.SuspendSignal;
import tracking.ShowActionsState;
import tracking.UserState;

/**
 * Combines the show load result with the latest watched episode, then rebuilds the action list and
 * the screen state.
 */
public final class ShowDetailActionsLambda extends SuspendBlock implements Function3<Object, Object, Object, Object> {
    public Outcome result;
    public Episode episode;
    public final EpisodeDetailViewModel viewModel;

    public ShowDetailActionsLambda(EpisodeDetailViewModel viewModel, Continuation completion) {
        super(3, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object showResult, Object latestEpisode, Object completion) {
        Object value = ((Outcome) showResult).value;
        Episode episode = (Episode) latestEpisode;
        Continuation continuation = (Continuation) completion;
        // A fresh instance per call holds this pair, so separate invocations never share result or
        // episode.
        ShowDetailActionsLambda showDetailActions = new ShowDetailActionsLambda(this.viewModel, continuation);
        showDetailActions.result = new Outcome(value);
        showDetailActions.episode = episode;
        NoValue unit = NoValue.INSTANCE;
        showDetailActions.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object resumeValue) {
        SuspendSignal suspended = SuspendSignal.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(resumeValue);
        Object dataResult = this.result.value;
        Episode episode = this.episode;
        EpisodeDetailViewModel viewModel = this.viewModel;
        MutableValueState uiState = viewModel.uiState;
        Object lastValue;
        ShowDetailViewState newState;
        // The body reruns whenever compareAndSet finds uiState changed since it was read. So the
        // isLoading write, the trailer event and selectSeason can happen more than once.
        do {
            lastValue = uiState.getValue();
            ShowDetailViewState lastState = (ShowDetailViewState) lastValue;
            if (Outcome.exceptionOf(dataResult) == null) {
                Show data = (Show) dataResult;
                // isLoading is true exactly when the show has a non-empty trailer. It gates the
                // trailer action and its tracking event.
                viewModel.isLoading = data.getTrailer().length() > 0;
                MutableValueState actionsState;
                Object lastActions;
                Object matchingSeason;
                ActionList actions;
                do {
                    actionsState = viewModel.actions;
                    lastActions = actionsState.getValue();
                    ShowActionsState currentActions = (ShowActionsState) lastActions;
                    ActionList actionList = new ActionList();
                    // Free content: logged-in users get Play and SeasonAndEpisode, others get
                    // WatchForFree. Paid content: a free package gets Subscribe. A package that
                    // canPlay it gets an external play for OSN or TOD with the show's external
                    // URL, otherwise Play. Anything else gets RestrictedContentPlay.
                    boolean free = data.getPremiumContentType().isFree();
                    matchingSeason = null;
                    if (free) {
                        if (((UserState) viewModel.userStateFlow.getValue()).isLoggedIn) {
                            actionList.add(new Action.Play(null, false, false, 6, null));
                            actionList.add(new Action.SeasonAndEpisode(null));
                        } else {
                            actionList.add(Action.WatchForFree.INSTANCE);
                        }
                    } else {
                        StateFlow2 packageTypeFlow = viewModel.packageTypeFlow;
                        if (((PackageType) packageTypeFlow.getValue()).isFree()) {
                            actionList.add(Action.Subscribe.INSTANCE);
                        } else if (SubscriptionUtilsKt.canPlay((PackageType) packageTypeFlow.getValue(), data.getPremiumContentType())) {
                            if (data.getPremiumContentType().isOsn()) {
                                actionList.add(new Action.ExternalContentPlay(new ContentProviderMetadata(ContentProviderType.OSN, data.getExternalUrl())));
                            } else if (data.getPremiumContentType().isTod()) {
                                actionList.add(new Action.ExternalContentPlay(new ContentProviderMetadata(ContentProviderType.TOD, data.getExternalUrl())));
                            } else {
                                actionList.add(new Action.Play(null, false, false, 6, null));
                                actionList.add(new Action.SeasonAndEpisode(null));
                            }
                        } else {
                            actionList.add(Action.RestrictedContentPlay.INSTANCE);
                        }
                    }
                    // The trailer, when present, then Favorite and Share always follow the primary
                    // actions.
                    if (viewModel.isLoading) {
                        actionList.add(new Action.PlayTrailer(null, false, 2, null));
                        EventBus eventBus = ServiceLocator.eventBus();
                        ConfigurableLambda observer = new ConfigurableLambda(data, 0);
                        ((TrackerGroup) eventBus).trackEvent(observer);
                    }
                    actionList.add(new Action.Favorite(data, data.isFavorite()));
                    actionList.add(new Action.Share(data));
                    actions = ListOps.build(actionList);
                    currentActions.getClass();
                    Intrinsics.checkNotNullParameter(actions, "actions");
                } while (!actionsState.compareAndSet(lastActions, new ShowActionsState(actions)));
                String seasonId = viewModel.seasonId;
                Season season;
                // A requested seasonId wins: its match, else the first season. With no seasons, a
                // new season is made with that id, carrying the show's premium type, family-safe
                // flag and consent code.
                if (seasonId.length() > 0) {
                    for (Object candidate : data.getSeasons()) {
                        if (Intrinsics.areEqual(((Season) candidate).getId(), seasonId)) {
                            matchingSeason = candidate;
                            break;
                        }
                    }
                    season = (Season) matchingSeason;
                    if (season == null) {
                        season = (Season) ListQueries.firstOrNull(data.getSeasons());
                        if (season == null) {
                            String id = viewModel.seasonId;
                            PremiumContentType premiumContentType = data.getPremiumContentType();
                            String requiredConsentCode = data.getRequiredConsentCode();
                            boolean isFamilySafe = data.isFamilySafe();
                            season = new Season(id, null, null, null, false, null, premiumContentType, null, isFamilySafe, requiredConsentCode, 0, null, null, 0, 15550, null);
                        }
                    }
                } else if (lastState.selectedSeason.getId().length() == 0) {
                    for (Object candidate : data.getSeasons()) {
                        if (Intrinsics.areEqual(((Season) candidate).getId(), episode != null ? episode.getSeasonId() : null)) {
                            matchingSeason = candidate;
                            break;
                        }
                    }
                    season = (Season) matchingSeason;
                    if (season == null) {
                        season = (Season) ListQueries.firstOrNull(data.getSeasons());
                        if (season == null) {
                            season = new Season("", null, null, null, false, null, data.getPremiumContentType(), null, data.isFamilySafe(), data.getRequiredConsentCode(), 0, null, null, 0, 15550, null);
                        }
                    }
                } else {
                    season = lastState.selectedSeason;
                }
                // 2869 replaces isLoading (false), show, selectedSeason, latestWatchedEpisode and
                // externalUrl. It keeps the rest, including isError and tabs.
                newState = ShowDetailViewState.copy$default(lastState, null, false, false, data, false, null, season, episode, null, false, data.getExternalUrl(), 2869);
                // An empty id marks no real season, so selectSeason is skipped for it.
                if (season.getId().length() > 0) {
                    viewModel.selectSeason(season);
                }
            } else {
                // 4089 sets every bit except 2 and 4, so a failure only clears isLoading and
                // raises isError.
                newState = ShowDetailViewState.copy$default(lastState, null, false, true, null, false, null, null, null, null, false, null, 4089);
            }
        } while (!uiState.compareAndSet(lastValue, newState));
        return NoValue.INSTANCE;
    }
}

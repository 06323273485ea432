/*
 * Holds the observable state of a channel and program schedule screen and applies channel
 * selection to it. The constructor fixes the current UTC date-time, starts the state at
 * ProgramListViewState.EMPTY and launches two coroutines in the view-model scope, which end when
 * that scope is cancelled. selectChannel swaps in a new state atomically, then reports the chosen
 * channel to the global tracker group.
 */
package app.programlist;

import app1001.common.domain.model.Channel;

import app.base.ViewModelBase;
import kotlinx.coroutines.BuildersKt;

import app.content.ContentItemAdapter;
import app.content.ContentListAdapter;


import kotlinx.coroutines.flow.StateFlowKt;
import java.time.Clock;
import java.time.LocalDateTime;
import java.time.ZoneId;


import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.jvm.internal.Intrinsics;
import app.tracking.EventBus;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.ViewModelKt;
public final class ProgramListViewModel extends ViewModelBase {
    public final LocalDateTime currentDateTime;
    public final MutableStateFlow<ProgramListViewState> state;
    public final ContentItemAdapter programRepository;
    public final ContentListAdapter channelRepository;

    public ProgramListViewModel(ContentItemAdapter programRepository, ContentListAdapter channelRepository) {
        this.programRepository = programRepository;
        this.channelRepository = channelRepository;
        // Captured once at construction, so this value does not advance while the view model
        // lives.
        LocalDateTime localDateTimeOfInstant = LocalDateTime.ofInstant(Clock.systemUTC().instant(), ZoneId.of("UTC"));
        Intrinsics.checkNotNullExpressionValue(localDateTimeOfInstant, "ofInstant(...)");
        this.currentDateTime = localDateTimeOfInstant;
        this.state = StateFlowKt.MutableStateFlow(ProgramListViewState.EMPTY);
        // Both coroutines are launched only after state is assigned, so their bodies cannot see an
        // unset field.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartScheduleLambda(this, null));
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveScheduleLambda(this, null));
    }

    @Override
    public final StateFlow<ProgramListViewState> getState() {
        return this.state;
    }

    public final void selectChannel(int channelIndex) {
        MutableStateFlow<ProgramListViewState> mutableStateFlow = this.state;
        // channelIndex must lie within the current channels list, or get throws
        // IndexOutOfBoundsException; the channel is read once, before the update loop.
        Channel channel = (Channel) mutableStateFlow.getValue().channels.get(channelIndex);
        ProgramListViewState value;
        // Mask 1919 keeps every field of the current state except selectedChannelId.
        do {
            // compareAndSet fails when another update lands in between, and the loop then retries
            // on the latest value, so concurrent changes to other fields are kept.
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, ProgramListViewState.copy(value, false, false, null, 0, null, null, 0, channel.getId(), null, 1919)));
        // Tracking runs once per call, after the state change, even when that channel id was
        // already selected.
        EventBus trackerGroup = EventBus.Companion.getTrackers();
        ChannelTrackingLambda configurableLambda = new ChannelTrackingLambda(channel, 1);
        trackerGroup.trackEvent(configurableLambda);
    }
}

package app.programlist;

import app1001.common.domain.model.Channel;

import app.base.ViewModelBase;
import kotlinx.coroutines.BuildersKt;
import contracts.PopupState;
import contracts.ProgramRepository;

import app.content.ContentItemAdapter;
import app.content.ContentListAdapter;

import app.details.ConfigurableLambda;

import kotlinx.coroutines.flow.StateFlowKt;
import java.time.Clock;
import java.time.LocalDateTime;
import java.time.ZoneId;

import locator.ServiceLocator;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlin.jvm.internal.Intrinsics;
import tracking.DefaultTrackerGroup;
import app.tracking.TrackerGroup;

import androidx.lifecycle.ViewModelKt;
/**
 * Holds the program list screen state, and records a tracking event when a channel is picked.
 */
public final class ProgramListViewModel extends ViewModelBase {
    public final LocalDateTime startTime;
    public final MutableStateFlow<ProgramListViewState> state;
    public final ProgramRepository programRepository;
    public final PopupState settings;

    public ProgramListViewModel(ContentItemAdapter programRepository, ContentListAdapter settings) {
        this.programRepository = programRepository;
        this.settings = settings;
        // Captured once in UTC at construction and never updated afterwards.
        LocalDateTime localDateTimeOfInstant = LocalDateTime.ofInstant(Clock.systemUTC().instant(), ZoneId.of("UTC"));
        Intrinsics.checkNotNullExpressionValue(localDateTimeOfInstant, "ofInstant(...)");
        this.startTime = localDateTimeOfInstant;
        this.state = StateFlowKt.MutableStateFlow(ProgramListViewState.EMPTY);
        // Two coroutines are launched in the view model scope, in this order, one to start the
        // schedule and one to observe it.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), null, 0, new StartScheduleLambda(this, null), 3);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), null, 0, new ObserveScheduleLambda(this, null), 3);
    }

    @Override
    public final StateFlow<ProgramListViewState> getState() {
        return this.state;
    }

    public final void selectChannel(int channelIndex) {
        MutableStateFlow<ProgramListViewState> mutableStateFlow = this.state;
        // channelIndex must be a valid index into the current channel list. With an empty list,
        // any index fails here before the state changes.
        Channel channel = (Channel) mutableStateFlow.getValue().channels.get(channelIndex);
        ProgramListViewState value;
        // Mask 1919 keeps every field of the current state except selectedChannelId.
        do {
            // Re-reads and retries until compareAndSet succeeds, so updates made to other fields
            // in the meantime are not lost.
            value = mutableStateFlow.getValue();
        } while (!mutableStateFlow.compareAndSet(value, ProgramListViewState.copy(value, false, false, null, 0, null, null, 0, channel.getId(), null, 1919)));
        // Tracking runs after the state update and sends the resolved Channel, not the index.
        TrackerGroup trackerGroup = ServiceLocator.getTrackerGroup();
        ConfigurableLambda configurableLambda = new ConfigurableLambda(channel, 1);
        ((DefaultTrackerGroup) trackerGroup).trackEvent(configurableLambda);
    }
}

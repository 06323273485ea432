/*
 * Flow collector that applies player state to PlayerActivity. One mode starts casting the current
 * video once a cast session is connected. The other mode sets the window layout direction from the
 * locale. In both modes emit does not suspend and returns Unit.
 */
package app.player;

import java.util.Objects;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowCollector;
import mobile.feature.player.brightcove.PlayerActivity;
import player.CastUiState;
import player.ConnectionState;

/**
 * Index 0 expects CastUiState values. Any other index expects PlayerViewState values, and any
 * other type fails the cast.
 */
public final class PlayerStateCollector implements FlowCollector {
    public final int index;
    public final PlayerActivity activity;

    public PlayerStateCollector(PlayerActivity playerActivity, int index) {
        this.index = index;
        this.activity = playerActivity;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        int index = this.index;
        PlayerActivity activity = this.activity;
        switch (index) {
            case 0:
                {
                    CastUiState connectionEvent = (CastUiState) value;
                    // Both a CONNECTED state and a non-null session are required, and anything
                    // else does nothing; each value that qualifies launches a new CastCurrentVideo
                    // coroutine in the activity's lifecycle scope.
                    if (connectionEvent.getConnectionState() == ConnectionState.CONNECTED && connectionEvent.getSession() != null) {
                        CastCurrentVideo listener = new CastCurrentVideo(activity, null);
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, listener);
                    }
                    return unit;
                }
            default:
                {
                    PlayerViewState playerViewState = (PlayerViewState) value;
                    // Arabic is laid out right to left.
                    boolean z = Objects.equals(playerViewState.localeCode, "ar");
                    // 1 and 0 are View.LAYOUT_DIRECTION_RTL and View.LAYOUT_DIRECTION_LTR, set on
                    // the decor view so the whole window follows.
                    activity.getWindow().getDecorView().setLayoutDirection(z ? 1 : 0);
                    return unit;
                }
        }
    }
}

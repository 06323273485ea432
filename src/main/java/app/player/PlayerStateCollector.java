package app.player;

import java.util.Objects;

import app.flow.FlowCollector;
import base.Unit;
import builders.CoroutineBuilders;
import cast.ConnectionEvent;
import cast.ConnectionStatus;
import coroutine.Continuation;
import mobile.feature.player.brightcove.PlayerActivity;
import support.Scopes;

/**
 * Index 0 expects ConnectionEvent values. Any other index expects PlayerViewState values, and any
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
                    ConnectionEvent connectionEvent = (ConnectionEvent) value;
                    // Casting of the current video starts only when the status is CONNECTED and a
                    // session exists. All other events are ignored.
                    if (connectionEvent.status == ConnectionStatus.CONNECTED && connectionEvent.session != null) {
                        CastCurrentVideo listener = new CastCurrentVideo(activity, null);
                        // The cast job is launched in the activity's lifecycle scope, not awaited.
                        CoroutineBuilders.launch(Scopes.lifecycleScopeOf(activity), null, 0, listener, 3);
                    }
                    return unit;
                }
            default:
                {
                    PlayerViewState playerViewState = (PlayerViewState) value;
                    // Arabic is laid out right to left.
                    boolean z = Objects.equals(playerViewState.localeCode, "ar");
                    // 1 is View.LAYOUT_DIRECTION_RTL and 0 is LAYOUT_DIRECTION_LTR.
                    activity.getWindow().getDecorView().setLayoutDirection(z ? 1 : 0);
                    return unit;
                }
        }
    }
}

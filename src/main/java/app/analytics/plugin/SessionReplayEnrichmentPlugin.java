/*
 * Enrichment plugin that links each tracked event to session replay. It keeps the replay's session
 * ID in step with the event's and adds the replay's properties to the event.
 */
package app.analytics.plugin;

import com.amplitude.android.sessionreplay.SessionReplay;
import com.amplitude.core.Amplitude;
import com.amplitude.core.events.BaseEvent;
import com.amplitude.core.platform.Plugin;


import java.util.LinkedHashMap;

import java.util.Map;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SessionReplayEnrichmentPlugin implements Plugin {
    public final SessionReplay sessionReplay;
    public final Plugin.Type type;
    public Amplitude amplitude;

    public SessionReplayEnrichmentPlugin(SessionReplay sessionReplay) {
        this.sessionReplay = sessionReplay;
        this.type = Plugin.Type.Enrichment;
    }

    @Override
    public final void setAmplitude(Amplitude amplitude) {
        Intrinsics.checkNotNullParameter(amplitude, "<set-?>");
        this.amplitude = amplitude;
    }

    @Override
    public final Amplitude getAmplitude() {
        return this.amplitude;
    }

    @Override
    public final BaseEvent execute(BaseEvent event) {
        Long sessionId = event.getSessionId();
        SessionReplay sessionReplay = this.sessionReplay;
        // Events without a session ID leave the replay's current session unchanged.
        if (sessionId != null) {
            sessionReplay.setSessionId(sessionId);
        }

        Map copyMap = MapsKt.toMutableMap(sessionReplay.getSessionReplayProperties());
        Map properties = event.getEventProperties();
        // Replay properties are added last, so they win on equal keys: event {a=1, k=x} with
        // replay {k=y} becomes {a=1, k=y}. Null event properties count as an empty map.
        event.setEventProperties(MapsKt.toMutableMap(MapsKt.plus(properties == null ? new LinkedHashMap<>() : properties, copyMap)));

        return event;
    }

    @Override
    public final Plugin.Type getType() {
        return this.type;
    }
}

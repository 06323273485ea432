package app.analytics.plugin;

import com.amplitude.android.sessionreplay.SessionReplay;


import java.util.LinkedHashMap;

import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class SessionReplayEnrichmentPlugin implements cb.j_2 {
    public final SessionReplay sessionReplay;
    public final cb.i_2 type;

    public SessionReplayEnrichmentPlugin(SessionReplay sessionReplay) {
        this.sessionReplay = sessionReplay;
        this.type = cb.i_2.Enrichment;
    }

    @Override
    public final void a(ab.d_2 amplitude) {
        Intrinsics.checkNotNullParameter(amplitude, "<set-?>");
    }

    @Override
    public final bb.a c(bb.a event) {
        Long sessionId = event.e;
        SessionReplay sessionReplay = this.sessionReplay;
        // Without a session id on the event, the replay keeps whatever session it had.
        if (sessionId != null) {
            sessionReplay.setSessionId(sessionId);
        }

        // The replay properties are copied so later changes to them don't alter this event.
        LinkedHashMap copyMap = mh.a.X1(sessionReplay.getSessionReplayProperties());
        Map properties = event.N;
        // A null property map counts as empty. The result is always a new map, never the event's
        // original.
        event.N = mh.a.X1(mh.a.R1(properties == null ? new LinkedHashMap<>() : properties, copyMap));

        return event;
    }

    @Override
    public final cb.i_2 getType() {
        return this.type;
    }
}

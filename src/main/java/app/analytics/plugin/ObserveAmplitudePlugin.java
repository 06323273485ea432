package app.analytics.plugin;

import kotlin.jvm.internal.Intrinsics;

public final class ObserveAmplitudePlugin implements cb.j_2 {
    public ka.a destination;

    /**
     * Always returns null; this plugin only observes.
     */
    @Override
    public final bb.a c(bb.a event) {
        return null;
    }

    @Override
    public final cb.i_2 getType() {
        return cb.i_2.Observe;
    }

    @Override
    public final void a(ab.d_2 amplitude) {
        Intrinsics.checkNotNullParameter(amplitude, "<set-?>");
    }

    @Override
    public final void b(ab.d_2 amplitude) {
        Intrinsics.checkNotNullParameter(amplitude, "amplitude");
        String serverUrl = ((la.f_2) amplitude.a_2).e;
        Object staticValue = ka.a.c;
        // The destination is built from the configured server URL. It is set only here, so b must
        // run before it is read.
        ka.a container = lj.q_2.R0(serverUrl);
        this.destination = container;
        androidx.appcompat.app.e_2 state = amplitude.b;
        container.a.a(new ka.c_2((String) state.b, (String) state.c, 4));
    }
}

package app.replay3;

import kotlin.jvm.internal.Intrinsics;

public final class MutationProcessor {
    public final DelegatingLogger logger;

    public final dk.g_2 events = sg.d_2.p(1, dk.a.DROP_LATEST, 4);

    public MutationProcessor(bk.e0_2 coroutineScope, DelegatingLogger logger) {
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        this.logger = logger;

        // The coroutine starts in the given scope as soon as the processor is built, with this
        // processor passed to it.
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, gk.r_2.a, 0, new x1_2(this, null, 1), 2);
    }
}

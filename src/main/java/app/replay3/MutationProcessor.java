/*
 * Owns a one-slot event channel and, on construction, starts a coroutine on the main dispatcher in
 * the given scope, passing this processor to it.
 */
package app.replay3;

import kotlin.jvm.internal.Intrinsics;

public final class MutationProcessor {
    public final DelegatingLogger logger;

    /**
     * With capacity 1 and DROP_LATEST, a send while one event is waiting is discarded rather than
     * suspending.
     */
    public final kotlinx.coroutines.channels.Channel events = kotlinx.coroutines.channels.ChannelKt.Channel(1, kotlinx.coroutines.channels.BufferOverflow.DROP_LATEST, null);

    public MutationProcessor(kotlinx.coroutines.CoroutineScope coroutineScope, DelegatingLogger logger) {
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");
        this.logger = logger;

        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlinx.coroutines.internal.MainDispatcherLoader.dispatcher, kotlinx.coroutines.CoroutineStart.DEFAULT, new x1_2(this, null, 1));
    }
}

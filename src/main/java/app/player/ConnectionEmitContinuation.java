/*
 * Holds a suspended MediaStateCollector emit call so it can continue later; resuming hands control
 * straight back to that collector's emit.
 */
package app.player;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class ConnectionEmitContinuation extends ContinuationImpl {
    public final MediaStateCollector upstream;
    public Object result;
    public int state;

    public ConnectionEmitContinuation(MediaStateCollector mediaStateCollector, Continuation continuation) {
        super(continuation);
        this.upstream = mediaStateCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of state is set as a resume marker before emit is re-entered with a null
        // value and this same object.
        this.state |= Integer.MIN_VALUE;
        return this.upstream.emit(null, this);
    }
}

/*
 * Resumes a suspended SettingsCollector.emit call: it stores the value the coroutine was resumed
 * with, sets the sign bit of label to mark this continuation as resumed, and re-enters emit with a
 * null value and itself.
 */
package app.settings2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CollectEmitContinuation extends ContinuationImpl {
    public final SettingsCollector collector;
    public Object result;
    public int label;

    public CollectEmitContinuation(SettingsCollector settingsCollector, Continuation continuation) {
        super(continuation);
        this.collector = settingsCollector;
    }

    @Override
    public final Object invokeSuspend(Object output) {
        this.result = output;
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}

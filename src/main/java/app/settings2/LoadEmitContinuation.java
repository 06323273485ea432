/*
 * Resumes a suspended SettingsCollector.emit call: it keeps the resumed value in result, marks
 * label with its sign bit as a resumption, and calls emit again with null and this continuation.
 */
package app.settings2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadEmitContinuation extends ContinuationImpl {
    public final SettingsCollector collector;
    public Object result;
    public int label;

    public LoadEmitContinuation(SettingsCollector settingsCollector, Continuation continuation) {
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

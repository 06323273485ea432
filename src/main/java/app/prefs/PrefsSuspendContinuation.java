/*
 * Resumes PrefsMigration.migrate after a suspension: it stores the resumed value, sets label's
 * sign bit and calls migrate on delegate with null and this frame. The owner field is not set
 * here.
 */
package app.prefs;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PrefsSuspendContinuation extends ContinuationImpl {
    public PrefsMigration owner;
    public final PrefsMigration delegate;
    public Object result;
    public int label;

    public PrefsSuspendContinuation(PrefsMigration migration, Continuation continuation) {
        super(continuation);
        this.delegate = migration;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.delegate.migrate(null, this);
    }
}

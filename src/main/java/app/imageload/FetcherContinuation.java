/*
 * Saved state for a suspended HttpUriFetcher.fetch. On resume it records the incoming value in
 * input and calls fetch again, passing itself as the continuation.
 */
package app.imageload;

import app.cache.SnapshotView;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class FetcherContinuation extends ContinuationImpl {
    public final HttpUriFetcher outer;
    public Object input;
    public int label;
    public HttpUriFetcher source;
    public SnapshotView fetcher;
    public Object pending;

    public FetcherContinuation(HttpUriFetcher fetcher, Continuation continuation) {
        super(continuation);
        this.outer = fetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // Setting the sign bit of label marks this as a resumed call rather than a fresh one.
        this.label |= Integer.MIN_VALUE;
        return this.outer.fetch(this);
    }
}

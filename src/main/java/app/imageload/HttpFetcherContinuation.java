/*
 * Saved state for a suspended HttpUriFetcher.executeRequest. On resume it stores the value in
 * result, sets the sign bit of label, and re-enters executeRequest with null as the first argument
 * and itself as the continuation.
 */
package app.imageload;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class HttpFetcherContinuation extends ContinuationImpl {
    public final HttpUriFetcher owner;
    public Object result;
    public int label;

    public HttpFetcherContinuation(HttpUriFetcher fetcher, Continuation continuation) {
        super(continuation);
        this.owner = fetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.executeRequest(null, this);
    }
}

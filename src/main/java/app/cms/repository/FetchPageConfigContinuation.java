/*
 * Resumption object for CmsRepository.fetchPageConfig: invokeSuspend saves the resume value, flags
 * label and calls fetchPageConfig again, passing null for both arguments and itself as the
 * continuation.
 */
package app.cms.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import content.Results;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FetchPageConfigContinuation extends ContinuationImpl {

    public final CmsRepository repository;
    public Object result;
    public int label;

    public FetchPageConfigContinuation(CmsRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object fetchPageConfig = repository.fetchPageConfig(null, null, this);
        // When fetchPageConfig suspends again, the marker itself is returned; only a finished
        // value is boxed.
        if (fetchPageConfig == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return fetchPageConfig;
        }
        return Results.box(fetchPageConfig);
    }
}

/*
 * Resumption object for CmsRepository.fetchPage that feeds each resume value back by storing it
 * and re-invoking fetchPage with null arguments and this continuation.
 */
package app.cms.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import content.Results;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FetchPageContinuation extends ContinuationImpl {

    public final CmsRepository repository;
    public Object result;
    public int label;

    public FetchPageContinuation(CmsRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set here, so e.g. a label of 1 becomes Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        Object fetchPage = repository.fetchPage(null, null, this);
        if (fetchPage == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return fetchPage;
        }
        return Results.box(fetchPage);
    }
}

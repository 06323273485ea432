/*
 * Resumption object for CmsRepository.fetchTheme: it keeps the resume value in result, sets the
 * top bit of label and re-enters fetchTheme with itself.
 */
package app.cms.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import content.Results;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FetchThemeContinuation extends ContinuationImpl {

    public final CmsRepository repository;
    public Object result;
    public int label;

    public FetchThemeContinuation(CmsRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object fetchTheme = repository.fetchTheme(null, null, this);
        // A suspended call returns the marker unchanged; a completed one is wrapped by
        // Results.box.
        if (fetchTheme == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return fetchTheme;
        }
        return Results.box(fetchTheme);
    }
}

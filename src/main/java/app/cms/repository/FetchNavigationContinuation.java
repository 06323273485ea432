/*
 * Resumption object for CmsRepository.fetchNavigation: each resume records the incoming value in
 * result, marks label and re-enters fetchNavigation with this object, so the repository continues
 * from the stored fields.
 */
package app.cms.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import content.Results;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FetchNavigationContinuation extends ContinuationImpl {

    public final CmsRepository repository;
    public Object result;
    public int label;

    public FetchNavigationContinuation(CmsRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object fetchNavigation = repository.fetchNavigation(null, null, this);
        // The suspend marker is handed back unboxed so the caller suspends as well; any other
        // value goes through Results.box.
        if (fetchNavigation == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return fetchNavigation;
        }
        return Results.box(fetchNavigation);
    }
}

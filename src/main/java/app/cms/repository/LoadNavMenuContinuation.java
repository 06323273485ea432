/*
 * Resumption object for CmsRepository.loadNavMenu that stores each resume value and calls
 * loadNavMenu again with this continuation so that it can carry on.
 */
package app.cms.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import content.Results;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class LoadNavMenuContinuation extends ContinuationImpl {

    public final CmsRepository repository;
    public Object result;
    public int label;

    public LoadNavMenuContinuation(CmsRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting Integer.MIN_VALUE changes only the sign bit of label, leaving its lower bits
        // intact.
        this.label |= Integer.MIN_VALUE;
        Object loadNavMenu = repository.loadNavMenu(this);
        if (loadNavMenu == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return loadNavMenu;
        }
        return Results.box(loadNavMenu);
    }
}

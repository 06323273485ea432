/*
 * Resumption object for CmsRepository.loadDefaultConfig: on resume it saves the value, sets the
 * top bit of label and re-enters loadDefaultConfig with itself as the continuation.
 */
package app.cms.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import content.Results;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class LoadDefaultConfigContinuation extends ContinuationImpl {

    public final CmsRepository repository;
    public Object result;
    public int label;

    public LoadDefaultConfigContinuation(CmsRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object loadDefaultConfig = repository.loadDefaultConfig(this);
        // If loadDefaultConfig suspends again, its marker goes back up unchanged; a finished value
        // is boxed with Results.box.
        if (loadDefaultConfig == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return loadDefaultConfig;
        }
        return Results.box(loadDefaultConfig);
    }
}

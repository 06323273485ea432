/*
 * Resumption object for CmsRepository.loadAppConfig: each resume saves its value, sets the top bit
 * of label and calls loadAppConfig again with itself.
 */
package app.cms.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import content.Results;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ResultContinuation extends ContinuationImpl {

    public final CmsRepository repository;
    public Object result;
    public int label;

    public ResultContinuation(CmsRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object loadAppConfig = repository.loadAppConfig(this);
        // A second suspension returns the marker as is; a completed value is boxed by Results.box.
        if (loadAppConfig == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return loadAppConfig;
        }
        return Results.box(loadAppConfig);
    }
}

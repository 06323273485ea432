/*
 * Lets ProfileUseCases.fetchDefault resume after a suspension by storing the resumed value and
 * calling fetchDefault again with this same frame.
 */
package app.content;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import content.Results;

/**
 * Resume frame for ProfileUseCases.fetchDefault. It passes COROUTINE_SUSPENDED through and wraps
 * any other result in a boxed kotlin.Result.
 */
public final class DataLoadContinuation extends ContinuationImpl {
    public final ProfileUseCases owner;
        public Object result;
        public int label;

    public DataLoadContinuation(ProfileUseCases profileUseCases, Continuation continuation) {
        super(continuation);
        this.owner = profileUseCases;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the frame as resumed, so re-entering fetchDefault is
        // not taken for a first call that would bring a new frame.
        this.label |= Integer.MIN_VALUE;
        Object objFetchDefault = this.owner.fetchDefault(this);
        return objFetchDefault == CoroutineSingletons.COROUTINE_SUSPENDED ? objFetchDefault : Results.box(objFetchDefault);
    }
}

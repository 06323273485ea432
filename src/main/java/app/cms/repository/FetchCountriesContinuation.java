/*
 * Resumption object for CmsRepository.fetchCountries: when resumed, it stores the delivered value
 * and calls fetchCountries again with itself as the continuation. It then passes on either the
 * suspend marker or the boxed result.
 */
package app.cms.repository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import content.Results;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class FetchCountriesContinuation extends ContinuationImpl {

    public final CmsRepository repository;
    public Object result;
    public int label;

    public FetchCountriesContinuation(CmsRepository repository, Continuation continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the top bit of label and keeps its lower bits as
        // they were.
        this.label |= Integer.MIN_VALUE;
        Object fetchCountries = repository.fetchCountries(null, null, this);
        if (fetchCountries == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return fetchCountries;
        }
        return Results.box(fetchCountries);
    }
}

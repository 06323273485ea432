package app.cms.repository;

import bh.d_2;
import dh.c_2;
import xg.n_2;

public final class FetchPageConfigContinuation extends c_2 {

    public final AppRepository repository;
    public Object result;
    public int label;

    public FetchPageConfigContinuation(AppRepository repository, d_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting only the sign bit keeps the rest of label intact.
        this.label |= Integer.MIN_VALUE;
        // Null is passed for both leading arguments. A suspension returns bare, and any finished
        // value is wrapped in n_2.
        Object fetchPageConfig = repository.fetchPageConfig(null, null, this);
        if (fetchPageConfig == ch.a.COROUTINE_SUSPENDED) {
            return fetchPageConfig;
        }
        return new n_2(fetchPageConfig);
    }
}

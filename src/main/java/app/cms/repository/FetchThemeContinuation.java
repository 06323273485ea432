package app.cms.repository;

import bh.d_2;
import dh.c_2;
import xg.n_2;

public final class FetchThemeContinuation extends c_2 {

    public final AppRepository repository;
    public Object result;
    public int label;

    public FetchThemeContinuation(AppRepository repository, d_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set, and the lower bits of label are kept.
        this.label |= Integer.MIN_VALUE;
        // Null is passed for both leading arguments, and only a finished value is wrapped in n_2.
        Object fetchTheme = repository.fetchTheme(null, null, this);
        if (fetchTheme == ch.a.COROUTINE_SUSPENDED) {
            return fetchTheme;
        }
        return new n_2(fetchTheme);
    }
}

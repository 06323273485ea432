package app.cms.repository;

import bh.d_2;
import dh.c_2;
import xg.n_2;

public final class FetchNavigationContinuation extends c_2 {

    public final AppRepository repository;
    public Object result;
    public int label;

    public FetchNavigationContinuation(AppRepository repository, d_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set, so the lower bits of label survive.
        this.label |= Integer.MIN_VALUE;
        // Null goes in for both leading arguments. A suspension returns bare, and a finished value
        // is wrapped in n_2.
        Object fetchNavigation = repository.fetchNavigation(null, null, this);
        if (fetchNavigation == ch.a.COROUTINE_SUSPENDED) {
            return fetchNavigation;
        }
        return new n_2(fetchNavigation);
    }
}

package app.cms.repository;

import bh.d_2;
import dh.c_2;
import xg.n_2;

public final class FetchPageContinuation extends c_2 {

    public final AppRepository repository;
    public Object result;
    public int label;

    public FetchPageContinuation(AppRepository repository, d_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit of label is set, and its lower bits stay as they were.
        this.label |= Integer.MIN_VALUE;
        // Both leading arguments are null here, and only the continuation is passed through.
        Object fetchPage = repository.fetchPage(null, null, this);
        if (fetchPage == ch.a.COROUTINE_SUSPENDED) {
            return fetchPage;
        }
        return new n_2(fetchPage);
    }
}

package app.cms.repository;

import bh.d_2;
import dh.c_2;
import xg.n_2;

public final class FetchCountriesContinuation extends c_2 {

    public final AppRepository repository;
    public Object result;
    public int label;

    public FetchCountriesContinuation(AppRepository repository, d_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting just the sign bit leaves the other bits of label as they were.
        this.label |= Integer.MIN_VALUE;
        // Both leading arguments are null. The suspension marker returns unwrapped, and other
        // results are wrapped in n_2.
        Object fetchCountries = repository.fetchCountries(null, null, this);
        if (fetchCountries == ch.a.COROUTINE_SUSPENDED) {
            return fetchCountries;
        }
        return new n_2(fetchCountries);
    }
}

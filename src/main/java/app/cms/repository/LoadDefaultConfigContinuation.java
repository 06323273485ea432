package app.cms.repository;

import bh.d_2;
import dh.c_2;
import xg.n_2;

public final class LoadDefaultConfigContinuation extends c_2 {

    public final AppRepository repository;
    public Object result;
    public int label;

    public LoadDefaultConfigContinuation(AppRepository repository, d_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting just the sign bit leaves the lower bits of label untouched.
        this.label |= Integer.MIN_VALUE;
        Object loadDefaultConfig = repository.loadDefaultConfig(this);
        // A suspension is returned unwrapped, and a finished result is wrapped in n_2.
        if (loadDefaultConfig == ch.a.COROUTINE_SUSPENDED) {
            return loadDefaultConfig;
        }
        return new n_2(loadDefaultConfig);
    }
}

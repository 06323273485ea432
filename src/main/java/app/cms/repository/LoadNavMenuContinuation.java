package app.cms.repository;

import bh.d_2;
import dh.c_2;
import xg.n_2;

public final class LoadNavMenuContinuation extends c_2 {

    public final AppRepository repository;
    public Object result;
    public int label;

    public LoadNavMenuContinuation(AppRepository repository, d_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the sign bit is set, and the lower bits of label are preserved.
        this.label |= Integer.MIN_VALUE;
        Object loadNavMenu = AppRepository.loadNavMenu(repository, this);
        // The suspension marker is returned as is, and a finished value is wrapped in n_2.
        if (loadNavMenu == ch.a.COROUTINE_SUSPENDED) {
            return loadNavMenu;
        }
        return new n_2(loadNavMenu);
    }
}

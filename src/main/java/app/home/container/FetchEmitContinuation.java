package app.home.container;

import bh.d_2;

import dh.c_2;

import details.PageFlowCollector;

public final class FetchEmitContinuation extends c_2 {

    public Object result;
    public int label;

    public final PageFlowCollector collector;

    public FetchEmitContinuation(PageFlowCollector collector, d_2 continuation) {
        super(continuation);
        this.collector = collector;
    }


    @Override
    public final Object invokeSuspend(Object result) {

        this.result = result;
        label |= Integer.MIN_VALUE;//mask

        // Resumes by calling emit again with a null value and this continuation. The resumed
        // result is kept in this.result.
        return this.collector.emit(null, this);
    }
}

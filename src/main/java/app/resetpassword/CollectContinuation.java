package app.resetpassword;

import app.collect.CollectorTransform;

import bh.d_2;

import dh.c_2;

public final class CollectContinuation extends c_2 {

    public final CollectorTransform collector;
    public Object result;
    public int label;

    public CollectContinuation(CollectorTransform collector, d_2 continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label, then calls emit again with a null value and this
        // continuation. result keeps the value it was resumed with.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}

package app.ui;

import app.dialog.ActionButtonLambdas;

import e1.b_2;
import e1.c_2;

public abstract class ComposableSingletons {
    public static final b_2 contentLambda;

    static {
        ActionButtonLambdas lambda = ActionButtonLambdas.fullSpanLambda;
        Object composableLambdaInstance = c_2.a;
        // Built once in a static, so every composition reuses the same lambda wrapper.
        contentLambda = new b_2(1783958486, lambda, false);
    }
}

/*
 * Holds one shared composable lambda, built once at class load by wrapping ActionButtonLambdas'
 * full-span lambda, so every reader gets the same instance.
 */
package app.ui;

import app.dialog.ActionButtonLambdas;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function3;

public abstract class ComposableSingletons {
    public static final ComposableLambdaImpl contentLambda;

    static {
        Function3 lambda = ActionButtonLambdas.INSTANCE.getFullSpanLambda();
        contentLambda = new ComposableLambdaImpl(1783958486, false, lambda);
    }
}

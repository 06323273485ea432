package app.subscription;

import app.ui.compose2.ComposableSingletons;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * A single ComposableLambdaImpl built once at class load around the cancel button lambda.
 */
public abstract class PurchaseComposables {

    public static final ComposableLambdaImpl lambda;

    static {
        lambda = new ComposableLambdaImpl(1388485202, false, ComposableSingletons.CancelButtonLambda);
    }
}

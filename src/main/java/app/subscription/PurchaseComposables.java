package app.subscription;

import app.ui.compose2.ComposableSingletons;

import lambdas.KeyedValue;

/**
 * A single KeyedValue built once at class load around the cancel button lambda.
 */
public abstract class PurchaseComposables {

    public static final KeyedValue lambda;

    static {
        lambda = new KeyedValue(1388485202, ComposableSingletons.CancelButtonLambda, false);
    }
}

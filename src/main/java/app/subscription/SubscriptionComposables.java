package app.subscription;

import app.ui.compose2.ComposableSingletons;

import lambdas.KeyedValue;

/**
 * A single KeyedValue built once at class load around the item lambda.
 */
public abstract class SubscriptionComposables {

    public static final KeyedValue lambda;

    static {
        lambda = new KeyedValue(1993982163, ComposableSingletons.ItemLambda, false);
    }
}

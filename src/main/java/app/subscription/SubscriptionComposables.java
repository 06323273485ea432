package app.subscription;

import app.ui.compose2.ComposableSingletons;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * A single ComposableLambdaImpl built once at class load around the item lambda.
 */
public abstract class SubscriptionComposables {

    public static final ComposableLambdaImpl lambda;

    static {
        lambda = new ComposableLambdaImpl(1993982163, false, ComposableSingletons.ItemLambda);
    }
}

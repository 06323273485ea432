package app.phone;

import app.flow.ScreenLambda;

import lambdas.KeyedValue;

/**
 * Two KeyedValue constants built once at class load and shared by every caller.
 */
public abstract class NavigationComposables {

    public static final KeyedValue firstLambda;
    public static final KeyedValue secondLambda;

    static {
        firstLambda = new KeyedValue(1570311685, ScreenLambda.lambdaOf17, false);
        secondLambda = new KeyedValue(-896755677, ScreenLambda.lambdaOf18, false);
    }
}

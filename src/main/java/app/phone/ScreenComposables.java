package app.phone;

import app.flow.ScreenLambda;

import lambdas.KeyedValue;

/**
 * Three KeyedValue constants built once at class load, each pairing a fixed integer key with a
 * ScreenLambda entry.
 */
public abstract class ScreenComposables {

    public static final KeyedValue firstLambda;
    public static final KeyedValue secondLambda;
    public static final KeyedValue thirdLambda;

    static {
        firstLambda = new KeyedValue(-224925275, ScreenLambda.lambdaOf19, false);
        secondLambda = new KeyedValue(-1468144913, ScreenLambda.lambdaOf20, false);
        thirdLambda = new KeyedValue(2003011568, ScreenLambda.lambdaOf21, false);
    }
}

package app.phone;

import app.flow.ScreenLambda;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Three ComposableLambdaImpl constants built once at class load, each pairing a fixed integer key with a
 * ScreenLambda entry.
 */
public abstract class ScreenComposables {

    public static final ComposableLambdaImpl firstLambda;
    public static final ComposableLambdaImpl secondLambda;
    public static final ComposableLambdaImpl thirdLambda;

    static {
        firstLambda = new ComposableLambdaImpl(-224925275, false, ScreenLambda.lambdaOf19);
        secondLambda = new ComposableLambdaImpl(-1468144913, false, ScreenLambda.lambdaOf20);
        thirdLambda = new ComposableLambdaImpl(2003011568, false, ScreenLambda.lambdaOf21);
    }
}

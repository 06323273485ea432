package app.phone;

import app.flow.ScreenLambda;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Two ComposableLambdaImpl constants built once at class load and shared by every caller.
 */
public abstract class NavigationComposables {

    public static final ComposableLambdaImpl firstLambda;
    public static final ComposableLambdaImpl secondLambda;

    static {
        firstLambda = new ComposableLambdaImpl(1570311685, false, ScreenLambda.lambdaOf17);
        secondLambda = new ComposableLambdaImpl(-896755677, false, ScreenLambda.lambdaOf18);
    }
}

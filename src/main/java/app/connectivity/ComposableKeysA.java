package app.connectivity;

import app.ui.compose2.ComposableSingletons;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableKeysA {
    public static final ComposableLambdaImpl KEY;

    static {
        ComposableSingletons content = ComposableSingletons.AnimatedVisibilityLambda;
        // Reading the field makes sure e1.c_2 is initialised first.
        Object initTrigger = e1.c_2.a;
        // Created once at class load. The integer is this content's fixed key.
        KEY = new ComposableLambdaImpl(-99386068, false, content);
    }
}

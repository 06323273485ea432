package app.connectivity;

import app.ui.compose2.ComposableSingletons;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableKeysB {
    public static final ComposableLambdaImpl KEY;

    static {
        ComposableSingletons content = ComposableSingletons.AnimatedVisibilityPreviewLambda;
        // Reading the field makes sure e1.c_2 is initialised first.
        Object initTrigger = e1.c_2.a;
        // Created once at class load. The fixed integer key differs from ComposableKeysA's.
        KEY = new ComposableLambdaImpl(985853470, false, content);
    }
}

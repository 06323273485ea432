package app.connectivity;

import app.ui.compose2.ComposableSingletons;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableKeysB {
    public static final ComposableLambdaImpl KEY;

    static {
        ComposableSingletons content = ComposableSingletons.AnimatedVisibilityPreviewLambda;
        // The compiled code reads ComposableLambdaKt's private lambdaKey here to initialise that
        // class first; Java cannot read the private field, so it names the class.
        Object initTrigger = ComposableLambdaKt.class;
        // Created once at class load. The fixed integer key differs from ComposableKeysA's.
        KEY = new ComposableLambdaImpl(985853470, false, content);
    }
}

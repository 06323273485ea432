package app.lifecycle;

import app.ui.compose2.ComposableSingletons;

public abstract class ComposableKeysC {
    public static final androidx.compose.runtime.internal.ComposableLambdaImpl KEY;

    static {
        ComposableSingletons content = ComposableSingletons.ChangePhoneButtonPreviewLambda;
        // Reading the field makes sure e1.c_2 is initialised first.
        Object initTrigger = e1.c_2.a;
        // Created once at class load. The integer is this content's fixed key.
        KEY = new androidx.compose.runtime.internal.ComposableLambdaImpl(1918916210, content, false);
    }
}

package app.connectivity;

import app.ui.compose2.ComposableSingletons;

public abstract class ComposableKeysB {
    public static final e1.b_2 KEY;

    static {
        ComposableSingletons content = ComposableSingletons.AnimatedVisibilityPreviewLambda;
        // Reading the field makes sure e1.c_2 is initialised first.
        Object initTrigger = e1.c_2.a;
        // Created once at class load. The fixed integer key differs from ComposableKeysA's.
        KEY = new e1.b_2(985853470, content, false);
    }
}

package app.lifecycle;

import app.ui.compose2.ComposableSingletons;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableKeysC {
    public static final ComposableLambdaImpl KEY;

    static {
        ComposableSingletons content = ComposableSingletons.ChangePhoneButtonPreviewLambda;
        // The compiled code reads ComposableLambdaKt's private lambdaKey here to initialise that
        // class first; Java cannot read the private field, so it names the class.
        Object initTrigger = ComposableLambdaKt.class;
        // Created once at class load. The integer is this content's fixed key.
        KEY = new ComposableLambdaImpl(1918916210, false, content);
    }
}

package app.cast;

import app.compose.preview.PreviewSlotRenderer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableKeysD {
    public static final ComposableLambdaImpl KEY;

    static {
        PreviewSlotRenderer content = PreviewSlotRenderer.CloseIconInfo;
        // The compiled code reads ComposableLambdaKt's private lambdaKey here to initialise that
        // class first; Java cannot read the private field, so it names the class.
        Object initTrigger = ComposableLambdaKt.class;
        // Created once at class load. The integer is this content's fixed key.
        KEY = new ComposableLambdaImpl(-1655248089, false, content);
    }
}

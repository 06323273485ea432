package app.cast;

import app.compose.preview.PreviewSlotRenderer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableKeysD {
    public static final ComposableLambdaImpl KEY;

    static {
        PreviewSlotRenderer content = PreviewSlotRenderer.CloseIconInfo;
        // Reading the field makes sure e1.c_2 is initialised first.
        Object initTrigger = e1.c_2.a;
        // Created once at class load. The integer is this content's fixed key.
        KEY = new ComposableLambdaImpl(-1655248089, false, content);
    }
}

/*
 * Holds four Compose lambda singletons that are created once at class initialization. Each one
 * wraps one ScreenComposable icon (settings, share, backward, forward) with its own fixed integer
 * key and a false tracking flag. Callers read the static fields directly, and no other setup is
 * needed.
 */
package app.player;

import app.passwordreset.ui.ScreenComposable;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class MediaKeys {
    public static final ComposableLambdaImpl primaryKey;
    public static final ComposableLambdaImpl secondaryKey;
    public static final ComposableLambdaImpl tertiaryKey;
    public static final ComposableLambdaImpl quaternaryKey;

    static {
        ScreenComposable settingsIcon = ScreenComposable.settingsIcon;
        primaryKey = new ComposableLambdaImpl(-901065765, false, settingsIcon);
        ScreenComposable shareIcon = ScreenComposable.shareIcon;
        secondaryKey = new ComposableLambdaImpl(408502034, false, shareIcon);
        ScreenComposable backwardIcon = ScreenComposable.backwardIcon;
        tertiaryKey = new ComposableLambdaImpl(332646488, false, backwardIcon);
        ScreenComposable forwardIcon = ScreenComposable.forwardIcon;
        quaternaryKey = new ComposableLambdaImpl(1664962625, false, forwardIcon);
    }
}

package app.player;

import app.passwordreset.ui.ScreenComposable;
import compose.KeyedValue;

/**
 * Four shared keys are built once at class load. Each pairs a fixed integer with one icon and the
 * flag false.
 */
public abstract class MediaKeys {
    public static final KeyedValue primaryKey;
    public static final KeyedValue secondaryKey;
    public static final KeyedValue tertiaryKey;
    public static final KeyedValue quaternaryKey;

    static {
        ScreenComposable settingsIcon = ScreenComposable.settingsIcon;
        primaryKey = new KeyedValue(-901065765, settingsIcon, false);
        ScreenComposable shareIcon = ScreenComposable.shareIcon;
        secondaryKey = new KeyedValue(408502034, shareIcon, false);
        ScreenComposable backwardIcon = ScreenComposable.backwardIcon;
        tertiaryKey = new KeyedValue(332646488, backwardIcon, false);
        ScreenComposable forwardIcon = ScreenComposable.forwardIcon;
        quaternaryKey = new KeyedValue(1664962625, forwardIcon, false);
    }
}

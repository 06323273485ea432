package app.ui.theme;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import ui.ComposeJava;

/**
 * Holds color definitions and utility functions for the palette.
 *
 * <p>
 * This object contains color constants representing various UI elements such as
 * backgrounds, text, accents, errors, and specific themes. It also provides
 * utility functions to manipulate colors.
 * </p>
 */
public abstract class AppColors {
    public static final int version = 0;
    /**
     * Literals above Integer.MAX_VALUE need the L suffix, so each color is passed as a long.
     */
    public static final long background = ColorKt.Color(4279045669L);
    public static final long accent = ColorKt.Color(4279487324L);
    public static final long colorOnAccent = ColorKt.Color(4294967295L);
    public static final long colorOnBackground = ColorKt.Color(4290756806L);
    public static final long alternativeBackground = ColorKt.Color(4278190120L);
    public static final long overlay = ColorKt.Color(4278848030L);
    public static final long error = ColorKt.Color(4291510112L);
    public static final long errorVariant = ColorKt.Color(4294901760L);
    public static final long accentVariant = ColorKt.Color(4284788720L);
    public static final long dialogBackground = ColorKt.Color(4284243049L);
    public static final long dialogBackgroundVariant = ColorKt.Color(4282137660L);
    public static final long secondaryAccent = ColorKt.Color(4278324513L);
    public static final long customColor1 = ColorKt.Color(4279572013L);
    public static final long customColor2 = ColorKt.Color(4280032562L);
    public static final long surfaceAccent = ColorKt.Color(4285888131L);
    public static final long brandGreen = ColorKt.Color(4283914087L);
    public static final long brandBlue = ColorKt.Color(4289540401L);
    public static final long warmTint = ColorKt.Color(4283059036L);
    public static final long coolTint = ColorKt.Color(4281216834L);
    public static final long neutralTint = ColorKt.Color(4280163884L);
    public static final long highlightTint = ColorKt.Color(4293651437L);

    static {
        ColorKt.Color(4282079640L);
        ColorKt.Color(2566914048L);
        ColorKt.Color(1711276032);
        ColorKt.Color(3422552064L);
    }

    /**
     * Copies the color with alpha 0.8; the method name ties this to 80 percent.
     */
    public static final long withAlpha80(long color) {
        return ComposeJava.copyColor(color, 0.8F);
    }

    /**
     * Same as withAlpha80 but passes 0.5.
     */
    public static final long withAlpha50(long color) {
        return ComposeJava.copyColor(color, 0.5F);
    }

    /**
     * Kotlin callers' form (a Color in, a Color out): the color at half alpha, as withAlpha50.
     */
    public static final Color muted(Color color) {
        return ComposeJava.color(withAlpha50(ComposeJava.colorValue(color)));
    }

    public static final Color dim(Color color) {
        return muted(color);
    }
}

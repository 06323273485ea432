package app.ui.theme;

import androidx.compose.ui.graphics.a;

import p1.v_2;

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
    public static final long background = a.d(4279045669L);
    public static final long accent = a.d(4279487324L);
    public static final long colorOnAccent = a.d(4294967295L);
    public static final long colorOnBackground = a.d(4290756806L);
    public static final long alternativeBackground = a.d(4278190120L);
    public static final long overlay = a.d(4278848030L);
    public static final long error = a.d(4291510112L);
    public static final long errorVariant = a.d(4294901760L);
    public static final long accentVariant = a.d(4284788720L);
    public static final long dialogBackground = a.d(4284243049L);
    public static final long dialogBackgroundVariant = a.d(4282137660L);
    public static final long secondaryAccent = a.d(4278324513L);
    public static final long customColor1 = a.d(4279572013L);
    public static final long customColor2 = a.d(4280032562L);
    public static final long surfaceAccent = a.d(4285888131L);
    public static final long brandGreen = a.d(4283914087L);
    public static final long brandBlue = a.d(4289540401L);
    public static final long warmTint = a.d(4283059036L);
    public static final long coolTint = a.d(4281216834L);
    public static final long neutralTint = a.d(4280163884L);
    public static final long highlightTint = a.d(4293651437L);

    static {
        a.d(4282079640L);
        a.d(2566914048L);
        a.c(1711276032);
        a.d(3422552064L);
    }

    /**
     * Passes 0.8 with the color to v_2.b; the method name ties this to 80 percent.
     */
    public static final long withAlpha80(long color) {
        return v_2.b(color, 0.8F);
    }

    /**
     * Same as withAlpha80 but passes 0.5.
     */
    public static final long withAlpha50(long color) {
        return v_2.b(color, 0.5F);
    }
}

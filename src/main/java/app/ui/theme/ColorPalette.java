/*
 * Converts theme colors into android.graphics.Color values. The no-argument constructor reads
 * twelve AppColors constants, turns each into an ARGB int with ComposeJava.toArgb and then into a
 * Color with Color.valueOf, and passes them in the order the twelve-argument constructor declares.
 */
package app.ui.theme;

import android.graphics.Color;

import ui.ComposeJava;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents a palette of colors used in the application theme.
 */
public final class ColorPalette {
    /**
     * Text color for use over the background; the first constructor argument.
     */
    public final Color colorOnBackground;
    /**
     * The sixth constructor argument, which the no-argument constructor fills from
     * AppColors.accent.
     */
    public final Color accent;

    public ColorPalette() {
        // Arguments are matched by position, so AppColors.colorOnBackground lands first and
        // AppColors.accent sixth; reordering either list would silently swap colors rather than
        // fail.
        this(Color.valueOf(ComposeJava.toArgb(AppColors.colorOnBackground)), Color.valueOf(ComposeJava.toArgb(AppColors.background)), Color.valueOf(ComposeJava.toArgb(AppColors.colorOnAccent)), Color.valueOf(ComposeJava.toArgb(AppColors.alternativeBackground)), Color.valueOf(ComposeJava.toArgb(AppColors.overlay)), Color.valueOf(ComposeJava.toArgb(AppColors.accent)), Color.valueOf(ComposeJava.toArgb(AppColors.error)), Color.valueOf(ComposeJava.toArgb(AppColors.errorVariant)), Color.valueOf(ComposeJava.toArgb(AppColors.dialogBackground)), Color.valueOf(ComposeJava.toArgb(AppColors.dialogBackgroundVariant)), Color.valueOf(ComposeJava.toArgb(AppColors.customColor1)), Color.valueOf(ComposeJava.toArgb(AppColors.customColor2)));
    }

    /**
     * All twelve arguments go through Intrinsics.checkNotNullParameter by name, but only colorOnBackground and accent are
     * kept in fields.
     */
    public ColorPalette(Color colorOnBackground, Color background, Color colorOnAccent, Color alternativeBackground, Color overlay, Color accent, Color error, Color errorVariant, Color dialogBackground, Color dialogBackgroundVariant, Color customColor1, Color customColor2) {
        // A null argument throws here, naming the parameter, before either field is assigned, so
        // no half-built palette escapes.
        Intrinsics.checkNotNullParameter(colorOnBackground, "colorOnBackground");
        Intrinsics.checkNotNullParameter(background, "background");
        Intrinsics.checkNotNullParameter(colorOnAccent, "colorOnAccent");
        Intrinsics.checkNotNullParameter(alternativeBackground, "alternativeBackground");
        Intrinsics.checkNotNullParameter(overlay, "overlay");
        Intrinsics.checkNotNullParameter(accent, "accent");
        Intrinsics.checkNotNullParameter(error, "error");
        Intrinsics.checkNotNullParameter(errorVariant, "errorVariant");
        Intrinsics.checkNotNullParameter(dialogBackground, "dialogBackground");
        Intrinsics.checkNotNullParameter(dialogBackgroundVariant, "dialogBackgroundVariant");
        Intrinsics.checkNotNullParameter(customColor1, "customColor1");
        Intrinsics.checkNotNullParameter(customColor2, "customColor2");
        this.colorOnBackground = colorOnBackground;
        this.accent = accent;
    }
}

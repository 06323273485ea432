package app.ui.theme;

import android.graphics.Color;

import androidx.compose.ui.graphics.a;

import yg.g0_2;

/**
 * Represents a palette of colors used in the application theme.
 */
public final class ColorPalette {
    public final Color colorOnBackground;
    public final Color accent;

    /**
     * Arguments follow the other constructor's order: colorOnBackground comes first and background
     * second.
     */
    public ColorPalette() {
        this(Color.valueOf(a.C(AppColors.colorOnBackground)), Color.valueOf(a.C(AppColors.background)), Color.valueOf(a.C(AppColors.colorOnAccent)), Color.valueOf(a.C(AppColors.alternativeBackground)), Color.valueOf(a.C(AppColors.overlay)), Color.valueOf(a.C(AppColors.accent)), Color.valueOf(a.C(AppColors.error)), Color.valueOf(a.C(AppColors.errorVariant)), Color.valueOf(a.C(AppColors.dialogBackground)), Color.valueOf(a.C(AppColors.dialogBackgroundVariant)), Color.valueOf(a.C(AppColors.customColor1)), Color.valueOf(a.C(AppColors.customColor2)));
    }

    /**
     * All twelve arguments go through g0_2.Z by name, but only colorOnBackground and accent are
     * kept in fields.
     */
    public ColorPalette(Color colorOnBackground, Color background, Color colorOnAccent, Color alternativeBackground, Color overlay, Color accent, Color error, Color errorVariant, Color dialogBackground, Color dialogBackgroundVariant, Color customColor1, Color customColor2) {
        g0_2.Z(colorOnBackground, "colorOnBackground");
        g0_2.Z(background, "background");
        g0_2.Z(colorOnAccent, "colorOnAccent");
        g0_2.Z(alternativeBackground, "alternativeBackground");
        g0_2.Z(overlay, "overlay");
        g0_2.Z(accent, "accent");
        g0_2.Z(error, "error");
        g0_2.Z(errorVariant, "errorVariant");
        g0_2.Z(dialogBackground, "dialogBackground");
        g0_2.Z(dialogBackgroundVariant, "dialogBackgroundVariant");
        g0_2.Z(customColor1, "customColor1");
        g0_2.Z(customColor2, "customColor2");
        this.colorOnBackground = colorOnBackground;
        this.accent = accent;
    }
}

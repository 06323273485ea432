package app.ui.theme;

import android.graphics.Color;

import androidx.compose.ui.graphics.a;

import kotlin.jvm.internal.Intrinsics;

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
     * All twelve arguments go through Intrinsics.checkNotNullParameter by name, but only colorOnBackground and accent are
     * kept in fields.
     */
    public ColorPalette(Color colorOnBackground, Color background, Color colorOnAccent, Color alternativeBackground, Color overlay, Color accent, Color error, Color errorVariant, Color dialogBackground, Color dialogBackgroundVariant, Color customColor1, Color customColor2) {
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

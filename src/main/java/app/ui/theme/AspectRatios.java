package app.ui.theme;

import androidx.compose.runtime.Composer;

/**
 * The width-to-height ratios of the artwork in the page rows and grids (the app members of the
 * R8-merged holder bo.f_2): a hero banner, a wide (backdrop) card and a portrait (poster) card.
 */
public abstract class AspectRatios {
    public static float heroRatio(Composer composer) {
        return 16F / 9F;
    }

    public static float wideRatio(Composer composer) {
        return 16F / 9F;
    }

    public static float portraitRatio(Composer composer) {
        return 2F / 3F;
    }
}

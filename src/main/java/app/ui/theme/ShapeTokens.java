package app.ui.theme;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.StaticProvidableCompositionLocal;

import app.dialog.LocalDefaultsProviderKt;

/**
 * Composition locals provided by the theme.
 */
public abstract class ShapeTokens {

    /**
     * Both locals start from the defaults held in LocalDefaultsProvider.kt.
     */
    public static final ProvidableCompositionLocal smallShape = new StaticProvidableCompositionLocal(LocalDefaultsProviderKt.getMissingColorPalette());

    public static final ProvidableCompositionLocal largeShape = new StaticProvidableCompositionLocal(LocalDefaultsProviderKt.getMissingLocaleCode());
}

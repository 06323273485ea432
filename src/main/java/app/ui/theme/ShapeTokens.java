package app.ui.theme;

import app.dialog.LocalDefaultsProvider;

import w0.n3_2;

/**
 * Composition locals provided by the theme.
 */
public abstract class ShapeTokens {

    /**
     * Both locals start from the defaults held in LocalDefaultsProvider.
     */
    public static final n3_2 smallShape = new n3_2(LocalDefaultsProvider.smallShapeDefault);

    public static final n3_2 largeShape = new n3_2(LocalDefaultsProvider.largeShapeDefault);
}

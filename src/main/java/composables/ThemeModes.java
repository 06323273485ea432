package composables;

import e1.b_2;

import app.passwordreset.ui.ScreenComposable;

public abstract class ThemeModes {

    /**
     * Shared static instances, created once when this class loads.
     */
    public static final b_2 loginProfileContent = new b_2(1797524096, ScreenComposable.loginProfileScreen, false);

    public static final b_2 searchIconContent = new b_2(-1671630786, ScreenComposable.searchIcon, false);
}

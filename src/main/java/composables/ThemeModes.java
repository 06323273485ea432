/*
 * Wraps two ScreenComposable lambdas, the login profile screen and the search icon, in
 * ComposableLambdaImpl instances with fixed keys, so each can be passed as composable content.
 */
package composables;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import app.passwordreset.ui.ScreenComposable;

public abstract class ThemeModes {

    public static final ComposableLambdaImpl loginProfileContent = new ComposableLambdaImpl(1797524096, false, ScreenComposable.loginProfileScreen);

    public static final ComposableLambdaImpl searchIconContent = new ComposableLambdaImpl(-1671630786, false, ScreenComposable.searchIcon);
}

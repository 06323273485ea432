package androidx.core.view;

import android.view.Window;

/**
 * Stand-in for androidx.core's WindowCompat (an AAR): the one member the app calls, handed on to the
 * platform's Window.setDecorFitsSystemWindows (API 30+, as under Robolectric SDK 35).
 */
public final class WindowCompat {
    private WindowCompat() {
    }

    public static void setDecorFitsSystemWindows(Window window, boolean decorFitsSystemWindows) {
        window.setDecorFitsSystemWindows(decorFitsSystemWindows);
    }
}

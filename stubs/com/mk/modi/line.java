package com.mk.modi;

import android.app.Activity;

/**
 * Stand-in for the unknown com.mk.modi.line, which Mobile1001Activity calls first in onCreate. It is
 * not part of the app or of any library the app uses otherwise, so this stand-in does nothing.
 */
public final class line {
    private line() {
    }

    public static void kr(Activity activity) {
    }
}

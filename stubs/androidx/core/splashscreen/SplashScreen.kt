package androidx.core.splashscreen

import android.app.Activity

/**
 * Stand-in for androidx.core:core-splashscreen (an AAR): installSplashScreen() hands back the
 * activity's splash screen; there is no system splash window to keep or animate here.
 */
class SplashScreen private constructor(val activity: Activity) {
    companion object {
        @JvmStatic
        fun Activity.installSplashScreen(): SplashScreen = SplashScreen(this)
    }
}

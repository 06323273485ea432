/*
 * Colours the status and navigation bars and sets their light-icon and fullscreen flags on the
 * window of the activity that the composition's context wraps.
 */
package com.google.accompanist.systemuicontroller

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.view.View
import android.view.Window
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext

/*
 * Stand-in for Accompanist's system UI controller (an Android-only AAR): colors the status and
 * navigation bars of the activity window the composition runs in. Only the members the app calls.
 */
interface SystemUiController {
    fun setStatusBarColor(color: Color, darkIcons: Boolean)

    fun setNavigationBarColor(color: Color, darkIcons: Boolean, navigationBarContrastEnforced: Boolean)

    fun setStatusBarVisible(visible: Boolean)
}

/** The controller of the window of the activity in LocalContext. */
@Composable
fun rememberSystemUiController(): SystemUiController {
    val context = LocalContext.current
    return remember(context) { WindowSystemUiController(context.findWindow()) }
}

private fun Context.findWindow(): Window? = when (this) {
    is Activity -> window
    is ContextWrapper -> baseContext.findWindow()
    else -> null
}

private class WindowSystemUiController(private val window: Window?) : SystemUiController {
    override fun setStatusBarColor(color: Color, darkIcons: Boolean) {
        window ?: return
        // The colour is used as given, unlike Accompanist, which darkens it when dark icons are
        // asked for but the platform cannot show them.
        window.statusBarColor = color.toArgb()
        setLightBars(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, darkIcons)
    }

    override fun setNavigationBarColor(color: Color, darkIcons: Boolean, navigationBarContrastEnforced: Boolean) {
        window ?: return
        window.navigationBarColor = color.toArgb()
        if (Build.VERSION.SDK_INT >= 29) window.isNavigationBarContrastEnforced = navigationBarContrastEnforced
        setLightBars(View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR, darkIcons)
    }

    override fun setStatusBarVisible(visible: Boolean) {
        window ?: return
        val flags = window.decorView.systemUiVisibility
        window.decorView.systemUiVisibility =
            if (visible) flags and View.SYSTEM_UI_FLAG_FULLSCREEN.inv() else flags or View.SYSTEM_UI_FLAG_FULLSCREEN
    }

    private fun setLightBars(flag: Int, on: Boolean) {
        val view = window!!.decorView
        view.systemUiVisibility = if (on) view.systemUiVisibility or flag else view.systemUiVisibility and flag.inv()
    }
}

/*
 * Draws the splash as a full-screen box in the theme's background colour, with the logo centred at
 * 160 dp. Neither activity nor appState is read, so the content does not change with the app's
 * state.
 */
package app.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.compose.getAppColors
import mobile.app.Mobile1001Activity
import tv.app1001.android.R

/**
 * The splash shown over the app while the main view model is loading: the logo on the app's
 * background.
 */
@Composable
fun SplashContent(activity: Mobile1001Activity, appState: State<*>) {
    // The colour is read from getAppColors on each composition and turned into a Color through its
    // ULong bits.
    Box(
        modifier = Modifier.fillMaxSize().background(Color(getAppColors().getBackground().toULong())),
        contentAlignment = Alignment.Center,
    ) {
        // A null contentDescription means accessibility services get no label for the logo.
        Image(painterResource(R.drawable.logo_1001), contentDescription = null, modifier = Modifier.size(160.dp))
    }
}

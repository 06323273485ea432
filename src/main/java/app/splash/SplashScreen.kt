/*
 * Shows the logo centred on the app's background colour while two effects run. One, tied to the
 * view model, runs CollectSplashFlow with onCompleted in its own coroutine scope. The other sends
 * SplashEvent.Completed to the view model one time.
 */
package app.splash

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.ui.compose.getAppColors
import tv.app1001.android.R

/**
 * The "splash" destination: the logo on the app's background. It reports itself done once shown,
 * and calls [onCompleted] each time the view model's events emit.
 */
@Composable
fun SplashScreen(onCompleted: () -> Unit, viewModel: SplashViewModel = hiltViewModel()) {
    // Keyed on the view model, so the collection restarts only for a different instance and is
    // cancelled when the screen leaves composition.
    LaunchedEffect(viewModel) {
        CollectSplashFlow(viewModel, onCompleted).run(this)
    }
    LaunchedEffect(Unit) {
        // The Unit key runs this once per entry into composition, never on recomposition.
        ProcessEventReference(viewModel)(SplashEvent.Completed)
    }
    // The colour value is converted to ULong because Compose's Color takes its packed ULong form.
    Box(
        modifier = Modifier.fillMaxSize().background(Color(getAppColors().getBackground().toULong())),
        contentAlignment = Alignment.Center,
    ) {
        Image(painterResource(R.drawable.logo_1001), contentDescription = null, modifier = Modifier.size(160.dp))
    }
}

package app.onboarding

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tv.app1001.android.R

/**
 * The onboarding in its plainest form: the page shown, the button that goes on (subscribe) and the
 * one that closes the onboarding.
 */
@Composable
fun OnBoardingScreen(state: OnBoardingState, onNext: () -> Unit, onFinish: () -> Unit) {
    Column(Modifier.fillMaxSize().padding(24.dp)) {
        Text(stringResource(R.string.startWatchingForFree), Modifier.testTag("onboarding_page_${state.page}"))
        Button(onClick = onNext, modifier = Modifier.testTag("onboarding_next")) { Text(stringResource(R.string.subscribe)) }
        TextButton(onClick = onFinish, modifier = Modifier.testTag("onboarding_finish")) { Text(stringResource(R.string.close)) }
    }
}

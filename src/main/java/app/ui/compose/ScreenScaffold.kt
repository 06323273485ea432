package app.ui.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The app's screen frame (R8 holder lb.a): [topBar] above [content], which takes the rest of the height. */
@Composable
fun ScreenScaffold(modifier: Modifier = Modifier, topBar: @Composable () -> Unit = {}, content: @Composable () -> Unit) {
    Column(modifier) {
        topBar()
        Box(Modifier.weight(1f)) { content() }
    }
}

package app.ui.theme

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** A screen shown over the others, on [backgroundColor], that its content can dismiss. */
@Composable
fun DismissDialog(backgroundColor: Color, content: @Composable () -> Unit) {
    Surface(Modifier.fillMaxSize(), color = backgroundColor, content = content)
}

package app.navigation

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** A screen's content on the theme's surface, filling the screen. */
@Composable
fun ContentSurface(content: @Composable () -> Unit) {
    Surface(Modifier.fillMaxSize()) { content() }
}

package app.player.ui

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The close icon of the track options. */
@Composable
fun CloseIcon() = Icon(Icons.Filled.Close, contentDescription = "Close", tint = Color.White)

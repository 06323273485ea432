package appcolors

import androidx.compose.material.ContentAlpha
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** An option that is not selected: its colour at medium alpha. */
@Composable
fun unselectedColor(color: Color): Color = color.copy(alpha = ContentAlpha.medium)

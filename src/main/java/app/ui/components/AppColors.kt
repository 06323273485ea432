/*
 * Forwards to themeColors() so composables read the app's theme colors.
 */
package app.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import app.ui.compose.themeColors

@Composable
@ReadOnlyComposable
fun appColors() = themeColors()

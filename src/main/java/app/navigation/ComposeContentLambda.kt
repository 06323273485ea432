/*
 * Runs navigation content inside the saveable state holder's provider, passing changed flags that
 * depend on kind.
 */
package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.navigation.compose.SaveableStateProvider
import ui.invokeComposable

internal class ComposeContentLambda(
    private val saveableState: SaveableStateHolder,
    private val content: @Composable () -> Unit,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        composerChanged: Int
    ) {
        // Any kind other than 0 never skips and passes changed with bit 0 set.
        when (kind) {
            0 -> {
                // Skip when nothing changed and the composer allows skipping.
                if (composerChanged and 0b1011 != 0b0010 || !composer.skipping) {
                    // Keeps bits 4 to 6 of changed after shifting it right by three, then sets bit
                    // 3: changed 128 shifts to 16, masks to 16, and 16 or 8 gives 24.
                    invokeComposable(
                        composer,
                        changed shr 3 and 0b01110000 or 0b1000
                    ) { saveableState.SaveableStateProvider(content) }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> invokeComposable(
                composer,
                changed or 0b0001
            ) { saveableState.SaveableStateProvider(content) }
        }
    }
}

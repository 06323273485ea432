/*
 * Adapts a stored () -> Unit to a composable (Composer, Int) body, with kind choosing the target.
 * Kinds 0 to 5 pass the function to a screen or content composable, and kinds 6 and above draw a
 * material Button that calls it on click. The constructor's changed value is separate from the
 * changed argument of invoke: the forwarding kinds use the stored value, while the button kinds
 * use the argument for skipping and hand the stored value to ButtonLabel.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.navigation.graph

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import bottom.BottomContent

import components.ScreenComponents

import material.ButtonLabel

import screens.ScreenContent

import sections.SectionScreens

class ScreenContentLambda(
        val changed: Int,
        val kind: Int,
        val content: () -> Unit
): (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // The stored flags get their lowest bit set before updateChangedFlags. Skip checks
            // such as the ones below need that bit clear, so the callee cannot skip on this call.
            0 -> MenuContent.menuContent(
                    content,
                    composer,
                    updateChangedFlags(this.changed or 0b0001)
            )
            1 -> ScreenContent.screenContent(
                    content,
                    composer,
                    updateChangedFlags(this.changed or 0b0001)
            )
            2 -> SectionScreens.primaryScreen(
                    content,
                    composer,
                    updateChangedFlags(this.changed or 0b0001)
            )
            3 -> SectionScreens.secondaryScreen(
                    content,
                    composer,
                    updateChangedFlags(this.changed or 0b0001)
            )
            4 -> ScreenComponents.actionScreen(
                    content,
                    composer,
                    updateChangedFlags(this.changed or 0b0001)
            )
            5 -> BottomContent.bottomContent(
                    content,
                    composer,
                    updateChangedFlags(this.changed or 0b0001)
            )
            6 -> {
                // Skipping needs the lowest bit clear and bit 1 set in the invoke flags. For
                // example, changed = 2 skips when the composer is skipping, and changed = 3 never
                // does.
                if ((changed and 0b1011) == 0b0010 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }

                Button(
                        content,
                        null,
                        null,
                        rememberComposableLambda(-1526990061, true, ButtonLabel(this.changed, 3), composer),
                        composer,
                        805306368,
                        510
                )
            }
            else -> {
                if ((changed and 0b1011) == 0b0010 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }

                // Only this variant pads the button, 24 dp left and right and 12 dp top and
                // bottom, and its ButtonLabel gets 5 instead of 3.
                val modifier = Modifier.padding(horizontal = 24.dp, vertical = 12.dp)
                Button(
                        content,
                        modifier,
                        null,
                        rememberComposableLambda(699336010, true, ButtonLabel(this.changed, 5), composer),
                        composer,
                        805306416,
                        508
                )
            }
        }
    }
}

package app.navigation.graph

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import app.compose.ComposableLambdas

import bottom.BottomContent

import buttons.Buttons

import common.SharedComposables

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
        // kind picks the screen. Kinds 0 to 5 delegate without a skip check here and forward the
        // captured changed value with its lowest bit set. For example, a captured 0b0100 becomes
        // 0b0101.
        when (kind) {
            0 -> MenuContent.menuContent(
                    content,
                    composer,
                    SharedComposables.updateChangedFlags(this.changed or 0b0001)
            )
            1 -> ScreenContent.screenContent(
                    content,
                    composer,
                    SharedComposables.updateChangedFlags(this.changed or 0b0001)
            )
            2 -> SectionScreens.primaryScreen(
                    content,
                    composer,
                    SharedComposables.updateChangedFlags(this.changed or 0b0001)
            )
            3 -> SectionScreens.secondaryScreen(
                    content,
                    composer,
                    SharedComposables.updateChangedFlags(this.changed or 0b0001)
            )
            4 -> ScreenComponents.actionScreen(
                    content,
                    composer,
                    SharedComposables.updateChangedFlags(this.changed or 0b0001)
            )
            5 -> BottomContent.bottomContent(
                    content,
                    composer,
                    SharedComposables.updateChangedFlags(this.changed or 0b0001)
            )
            6 -> {
                // This skip check reads the changed argument of this call. The label below uses
                // the captured this.changed, so the two values must not be swapped.
                if ((changed and 0b1011) == 0b0010 && composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }

                Buttons.button(
                        content,
                        null,
                        null,
                        ComposableLambdas.rememberComposableLambda(-1526990061, ButtonLabel(this.changed, 3), composer),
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

                // The fallback kind differs from kind 6 only by 24dp horizontal and 12dp vertical
                // padding around the button and by its label variant.
                val modifier = Modifier.padding(horizontal = 24.dp, vertical = 12.dp)
                Buttons.button(
                        content,
                        modifier,
                        null,
                        ComposableLambdas.rememberComposableLambda(699336010, ButtonLabel(this.changed, 5), composer),
                        composer,
                        805306416,
                        508
                )
            }
        }
    }
}

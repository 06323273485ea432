/*
 * Draws a channel's logo as a composable lambda body, loading the Logo image chosen from the
 * captured channel into an AsyncImage sized square to ResponsiveDimens.iconHeight.
 */
package app.compose.preview

import app1001.common.domain.model.Channel
import app1001.common.domain.model.Image
import app.ui.theme.ResponsiveDimens
import app.ui.compose.AsyncImage
import ui.invokeComposable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import app.image.ImageSelector
import androidx.compose.runtime.Composer
import kotlin.Unit
class ChannelLogoContent(
    @JvmField val channel: Channel,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ): Unit {
        // Skipping needs bit 0 of changed clear and, of bits 1 and 3, only bit 1 set: changed 2
        // may skip, while changed 3 gives 3 and always recomposes.
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifierStable = Modifier
            val modifier = Modifier.size(ResponsiveDimens.iconHeight.dp)
            // Picks the Logo-type image from channel.images and sets its height to
            // ResponsiveDimens.iconHeight.
            invokeComposable(composer, changed) {
                AsyncImage(ImageSelector.select(channel.images, Image.Type.Logo), null, modifier)
            }
        }
        return Unit
    }
}

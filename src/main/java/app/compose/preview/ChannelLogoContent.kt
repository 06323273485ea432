package app.compose.preview

import app1001.common.domain.model.Channel
import app1001.common.domain.model.Image
import app.ui.theme.ResponsiveDimens
import app.ui.compose.ProfileUtils
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import app.image.ImageSelector
import androidx.compose.runtime.Composer
import kotlin.Unit
/**
 * Composable body that draws the channel's logo. It captures only the channel, so it can be
 * rebuilt from that value alone.
 */
class ChannelLogoContent(
    @JvmField val channel: Channel,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ): Unit {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifierStable = Modifier
            val modifier = Modifier.size(ResponsiveDimens.iconHeight.dp)
            // Picks the Logo-type image from channel.images and sets its height to
            // ResponsiveDimens.iconHeight. The remaining arguments are left null or zero.
            ProfileUtils.AsyncImage(
                ImageSelector.select(channel.images, Image.Type.Logo),
                null,
                modifier,
                null,
                null,
                null,
                null,
                null,
                0.0f,
                null,
                0,
                null,
                composer,
                Image.`$stable` or 0x30,
                0,
                4088,
            )
        }
        return Unit
    }
}

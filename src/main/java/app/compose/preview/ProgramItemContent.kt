/*
 * Draws one program row of a lazy list, turning the row's Program and padding into a clickable,
 * padded ProgramCard. The card shows the start and end times, a clean backdrop, the title, the
 * captured channel's logo and the watched progress. It is skipped when program and padding are
 * unchanged and the composer is skipping.
 */
package app.compose.preview

import androidx.compose.foundation.lazy.LazyItemScope
import app1001.common.domain.model.Channel
import app1001.common.domain.model.Image
import app1001.common.domain.model.Program
import androidx.compose.foundation.layout.PaddingValues
import java.text.Format
import kotlin.jvm.internal.Lambda
import app.image.ImageSelector
import app.time2.DateFormats
import ui.invokeComposable
import app.di.ActionLambda
import androidx.compose.runtime.Composer
import kotlin.Unit
import androidx.compose.ui.Modifier
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
class ProgramItemContent(
    @JvmField val channel: Channel?,
    @JvmField val onClick: Function1<*, *>,
) : Lambda<Unit>(5), Function5<LazyItemScope, Program, PaddingValues, Composer, Int, Unit> {
    override fun invoke(
        lazyItem: LazyItemScope,
        program: Program,
        padding: PaddingValues,
        composer: Composer,
        flags: Int,
    ): Unit {
        val dirty =
            if ((flags and 0x70) == 0) {
                (if (composer.changed(program)) 32 else 16) or flags
            } else {
                flags
            }
        // Program adds 32 or 16 in bits 4 to 6 and padding adds 256 or 128 in bits 7 to 9 when the
        // caller left those bits at 0, and the 0x16d1 mask must leave 1168. With flags 1024 and
        // both unchanged, 1024, 16 and 128 make 1168, so the row may skip.
        if (((if ((flags and 0x380) == 0) dirty or (if (composer.changed(padding)) 256 else 128) else dirty) and 0x16d1) == 1168 &&
            composer.skipping
        ) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier.padding(padding)
            val clickLambda = ActionLambda(11, onClick, program)
            val modifier1 = modifier.clickable { clickLambda() }
            val format: Format = DateFormats.timeFormat
            val timeRange = format.format(program.startTime) + " - " + format.format(program.endTime)
            val backdrop = ImageSelector.select(program.images, Image.Type.BackdropClean)
            val title = program.title
            val images = channel?.images
            // Without a channel, the logo is a default-constructed Image.
            val logo: Image =
                if (images != null) {
                    ImageSelector.select(images, Image.Type.Logo)
                } else {
                    Image()
                }
            val watchedProgress = program.watchedProgress
            // Progress outside 0 to 1 becomes 0, and so does NaN, which fails both comparisons:
            // 0.4 stays 0.4 and 1.3 gives 0.
            val start =
                if (0.0f <= watchedProgress && watchedProgress <= 1.0f) {
                    program.watchedProgress
                } else {
                    0.0f
                }
            invokeComposable(composer, dirty) {
                ProgramCard(modifier1, timeRange, backdrop, title, "", logo, start)
            }
        }
        return Unit
    }
}

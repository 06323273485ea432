/*
 * Captures width, height, spacing and content for showSizedContent and replays that call when
 * invoked. Only changedFlags gets the force bit and updateChangedFlags. mask is passed through
 * untouched, and p2 is unused.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import kotlin.jvm.internal.Lambda

class ComposeSizeLambda(
    private val width: Int,
    private val height: Int,
    private val spacing: Int,
    private val content: () -> Unit,
    private val changedFlags: Int,
    private val mask: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        showSizedContent(
            width,
            height,
            spacing,
            content,
            p1,
            updateChangedFlags(changedFlags or 1),
            mask,
        )
    }
}

/*
 * Holds a spring of stiffness 400 that settles within one pixel per axis.
 */
package app.scroll.state

import androidx.compose.animation.core.spring
import androidx.compose.ui.unit.IntOffset

internal object ScrollDefaults {
    val defaultSpring = spring(
        stiffness = 400f,
        visibilityThreshold = IntOffset(1, 1)
    )
}

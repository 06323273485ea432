/*
 * Moves an elevation Animatable to a new Dp target in one suspending call. It matches the current
 * target against the anchors' pressed, hovered and focused elevations to pick the interaction
 * being left, then passes that interaction and spring to animateElevation.
 */
package app.lambdas

import androidx.compose.animation.core.Animatable
import androidx.compose.material.DefaultButtonElevation
import androidx.compose.material.animateElevation
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Dp

// Moves the animatable to the target elevation: snaps when not enabled, otherwise animates
// starting from the interaction that matches the current value.
suspend fun AnimateDpSuspend(
    animatable: Animatable<Dp, *>,
    target: Dp,
    snap: Boolean,
    anchors: DefaultButtonElevation,
    spring: Interaction?
) {
    val current = animatable.targetValue
    // When the targets are already equal it returns early, so no snap and no new animation starts.
    if (current == target) return
    if (!snap) {
        // When snap is false it jumps straight to target with no animation.
        animatable.snapTo(target)
    } else {
        val start = animatable.targetValue
        // The checks run in this order. If pressed and hovered are both 8.dp, an 8.dp start yields
        // Press. No match gives null.
        val anchor = if (start == anchors.pressedElevation) PressInteraction.Press(Offset.Zero)
        else if (start == anchors.hoveredElevation) HoverInteraction.Enter()
        else if (start == anchors.focusedElevation) FocusInteraction.Focus()
        else null
        animatable.animateElevation(target, anchor, spring)
    }
}

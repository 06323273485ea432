package app.lambdas

// Moves the animatable to the target elevation: snaps when not enabled, otherwise animates
// starting from the interaction that matches the current value.
suspend fun AnimateDpSuspend(
    animatable: v.e_2<b3.e_2, *>,
    target: b3.e_2,
    snap: Boolean,
    anchors: ElevationLevels,
    spring: a0.j_2?
) {
    val current = animatable.d()
    // Does nothing when the value already equals target.
    if (current == target) return
    if (!snap) {
        animatable.f(target)
    } else {
        val start = animatable.d()
        // The anchor depends on which elevation level the value currently sits at; any other value
        // passes null.
        val anchor = if (start == anchors.pressedElevation) a0.n_2(0L)
        else if (start == anchors.hoveredElevation) a0.h_2()
        else if (start == anchors.focusedElevation) a0.d_2()
        else null
        animateElevation(animatable, target, anchor, spring)
    }
}

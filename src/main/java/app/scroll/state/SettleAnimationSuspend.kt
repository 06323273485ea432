/*
 * Stops the placement delta animatable; reset launches it while placement was animating.
 */
package app.scroll.state

internal suspend fun AnimationState.SettleAnimationSuspend() {
    placementDeltaAnimation.stop()
}

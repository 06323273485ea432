/*
 * Stops the visibility animatable; reset launches it during a fade-in.
 */
package app.scroll.state

internal suspend fun AnimationState.AwaitSettleSuspend() {
    visibilityAnimation.stop()
}

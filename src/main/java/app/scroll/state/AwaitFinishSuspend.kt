/*
 * Stops the visibility animatable; reset launches it during a fade-out.
 */
package app.scroll.state

internal suspend fun AnimationState.AwaitFinishSuspend() {
    visibilityAnimation.stop()
}

/*
 * Holds the animation state for one placed element. That state is the fade-in, placement and
 * fade-out specs, a Compose state flag for each running animation, the target and lookahead
 * offsets, and a graphics layer taken from the optional graphics context. It also holds two
 * Animatables, one for the placement delta and one for visibility. update starts a fade-in only
 * when a spec and a layer exist and no fade-in is already running. reset clears the flags,
 * launches stops for the animatables that were running, releases the layer, and clears the specs
 * and offsets. Every animation is launched in the given coroutineScope.
 */
package app.scroll.state

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.VectorConverter
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.GraphicsContext
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.unit.IntOffset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AnimationState(
    val coroutineScope: CoroutineScope,
    val graphicsContext: GraphicsContext?,
    val onLayerPropertyChanged: () -> Unit
) {
    var fadeInSpec: FiniteAnimationSpec<Float>? = null
    var placementSpec: FiniteAnimationSpec<IntOffset>? = null
    var fadeOutSpec: FiniteAnimationSpec<Float>? = null
    var isRunningMovingAwayAnimation = false

    val isPlacementAnimationInProgress = mutableStateOf(false)
    val isAppearanceAnimationInProgress = mutableStateOf(false)
    val isDisappearanceAnimationInProgress = mutableStateOf(false)
    val isDisappearanceAnimationFinished = mutableStateOf(false)

    var targetOffset: IntOffset = NotInitialized
    var placementOffset = 0L
    var layer: GraphicsLayer? = graphicsContext?.createGraphicsLayer()

    val placementDeltaAnimation = Animatable(IntOffset.Zero, IntOffset.VectorConverter)
    val visibilityAnimation = Animatable(1f, Float.VectorConverter)

    val placementDelta = mutableStateOf(IntOffset.Zero)

    /**
     * Copied once from targetOffset at construction, so it starts as NotInitialized and does not
     * follow later changes to targetOffset.
     */
    var lookaheadOffset = targetOffset

    fun isFadingOut(): Boolean = isDisappearanceAnimationInProgress.value

    fun setFadingIn(value: Boolean) {
        isAppearanceAnimationInProgress.value = value
    }

    fun setFadingOut(value: Boolean) {
        isDisappearanceAnimationInProgress.value = value
    }

    fun setExpanding(value: Boolean) {
        isPlacementAnimationInProgress.value = value
    }

    fun updateSizeState(value: IntOffset) {
        placementDelta.value = value
    }

    fun update() {
        val local = layer
        val onFrame = fadeInSpec

        // Returns early when a fade-in is already running or no spec or layer exists; if a
        // fade-out is under way, the layer, when present, is set fully opaque and the fade-out is
        // launched.
        if (isAppearanceAnimationInProgress.value || onFrame == null || local == null) {
            if (isFadingOut()) {
                local?.alpha = 1f
                coroutineScope.launch { fadingOutAnimation() }
            }
            return
        }

        setFadingIn(true)
        // When no fade-out is running, the layer starts fully transparent so the fade-in runs from
        // 0; during a fade-out its current alpha is kept.
        val endFrame = !isFadingOut()
        if (endFrame) {
            local.alpha = 0f
        }

        coroutineScope.launch {
            fadingInAnimation(endFrame, onFrame, local)
        }
    }

    /**
     * Each flag is cleared before its animatable stop is launched. The stops run later in coroutineScope.
     */
    fun reset() {
        if (isPlacementAnimationInProgress.value) {
            setExpanding(false)
            coroutineScope.launch { SettleAnimationSuspend() }
        }

        if (isAppearanceAnimationInProgress.value) {
            setFadingIn(false)
            coroutineScope.launch { AwaitSettleSuspend() }
        }

        if (isFadingOut()) {
            setFadingOut(false)
            coroutineScope.launch { AwaitFinishSuspend() }
        }

        isRunningMovingAwayAnimation = false
        updateSizeState(IntOffset.Zero)
        targetOffset = NotInitialized

        // The layer goes back to the graphics context only when a context exists; without one it
        // is just dropped.
        val local = layer
        if (local != null) {
            graphicsContext?.releaseGraphicsLayer(local)
        }
        // After this, layer stays null, so update always takes the early-return path.
        layer = null
        fadeInSpec = null
        fadeOutSpec = null
        placementSpec = null
    }

    companion object {
        const val INVALID = 0

        /**
         * Sentinel that targetOffset holds until a real offset is assigned, and again after reset.
         */
        val NotInitialized = IntOffset(Int.MAX_VALUE, Int.MAX_VALUE)
    }
}

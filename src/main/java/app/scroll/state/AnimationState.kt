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
    val scope: CoroutineScope,
    val isPushConfiguration: GraphicsContext?,
    val arguments: () -> Unit
) {
    var fullRoutePattern: FiniteAnimationSpec<Float>? = null
    var createNavController: FiniteAnimationSpec<IntOffset>? = null
    var endCallback: FiniteAnimationSpec<Float>? = null
    var isActive = false

    val shouldAnimateVisibilityChange = mutableStateOf(false)
    val isHidden = mutableStateOf(false)
    val isWidgetDisabled = mutableStateOf(false)
    val isAnimatedVisible = mutableStateOf(false)

    var focusedItemIndex: IntOffset = UNSPECIFIED_SIZE
    var allPrivacyPolicies = 0L
    /**
     * Null when there is no GraphicsContext. Otherwise the layer is released in reset.
     */
    var uri: GraphicsLayer? = isPushConfiguration?.createGraphicsLayer()

    val offsetAnimatable = Animatable(IntOffset.Zero, IntOffset.VectorConverter)
    val sizeAnimatable = Animatable(1f, Float.VectorConverter)

    val sizeState = mutableStateOf(IntOffset.Zero)

    /**
     * Set once from the value at construction. reset does not touch it.
     */
    var unintendedDrag = focusedItemIndex

    fun isFadingOut(): Boolean = isWidgetDisabled.value

    fun setFadingIn(value: Boolean) {
        isHidden.value = value
    }

    fun setFadingOut(value: Boolean) {
        isWidgetDisabled.value = value
    }

    fun setExpanding(value: Boolean) {
        shouldAnimateVisibilityChange.value = value
    }

    fun updateSizeState(value: IntOffset) {
        sizeState.value = value
    }

    fun update() {
        val local = uri
        val onFrame = fullRoutePattern

        // Without the layer or the spec, no fade-in starts. Only a fade-out already in progress
        // continues, restarting from full alpha.
        if (isHidden.value || onFrame == null || local == null) {
            if (isFadingOut()) {
                local?.alpha = 1f
                scope.launch { fadingOutAnimation() }
            }
            return
        }

        setFadingIn(true)
        val endFrame = !isFadingOut()
        // When not fading out, the layer starts at alpha 0 so the fade-in begins invisible.
        if (endFrame) {
            local.alpha = 0f
        }

        scope.launch {
            fadingInAnimation(endFrame, onFrame, local)
        }
    }

    /**
     * Each flag is cleared before its animatable stop is launched. The stops run later in scope.
     */
    fun reset() {
        if (shouldAnimateVisibilityChange.value) {
            setExpanding(false)
            scope.launch { SettleAnimationSuspend() }
        }

        if (isHidden.value) {
            setFadingIn(false)
            scope.launch { AwaitSettleSuspend() }
        }

        if (isFadingOut()) {
            setFadingOut(false)
            scope.launch { AwaitFinishSuspend() }
        }

        isActive = false
        updateSizeState(IntOffset.Zero)
        focusedItemIndex = UNSPECIFIED_SIZE

        val local = uri
        if (local != null) {
            isPushConfiguration?.releaseGraphicsLayer(local)
        }
        // After this, uri stays null, so update always takes the early-return path.
        uri = null
        fullRoutePattern = null
        endCallback = null
        createNavController = null
    }

    companion object {
        const val INVALID = 0

        /**
         * Int.MAX_VALUE on both axes marks an unset size.
         */
        val UNSPECIFIED_SIZE = IntOffset(Int.MAX_VALUE, Int.MAX_VALUE)
    }
}

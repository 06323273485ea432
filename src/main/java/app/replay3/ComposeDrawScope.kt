/*
 * Adapts a CanvasDrawScope's shared draw parameters to Compose's DrawContext, so code drawing
 * through this context works on the owner's canvas, density, size and layout direction. Transform
 * calls go straight to the current canvas. Inset also shrinks the stored size, so later reads of
 * size, through this context or the owner, see only the inner area.
 */
package app.replay3

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ClipOp
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawTransform
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Every getter reads and every setter writes the owner's canvasContext, so changes made through
 * either object are seen by both.
 */
class ComposeDrawScope(
    @JvmField val owner: CanvasDrawScope
) : DrawContext {

    // Created once and returned on every transform read: Compose's own transform of a draw
    // context (private in Compose), acting on this context's canvas and size.
    @JvmField
    val drawContext: DrawTransform = object : DrawTransform {
        override val size: Size get() = this@ComposeDrawScope.size
        // Both steps persist after the call. For example, a 100x50 area inset by (10, 5, 20, 5)
        // moves the canvas origin by (10, 5) and leaves a size of 70x40.
        override fun inset(left: Float, top: Float, right: Float, bottom: Float) {
            canvas.translate(left, top)
            this@ComposeDrawScope.size = Size(size.width - (left + right), size.height - (top + bottom))
        }
        override fun clipRect(left: Float, top: Float, right: Float, bottom: Float, clipOp: ClipOp) =
            canvas.clipRect(left, top, right, bottom, clipOp)
        override fun clipPath(path: Path, clipOp: ClipOp) = canvas.clipPath(path, clipOp)
        override fun translate(left: Float, top: Float) = canvas.translate(left, top)
        // The translations around the rotation keep the pivot fixed instead of the canvas origin.
        // For example, rotating about (50, 50) leaves that point where it was.
        override fun rotate(degrees: Float, pivot: Offset) {
            canvas.translate(pivot.x, pivot.y)
            canvas.rotate(degrees)
            canvas.translate(-pivot.x, -pivot.y)
        }
        // As with rotate, the pivot stays put. For example, scaling by 2 about (10, 10) moves (20,
        // 10) to (30, 10) and leaves (10, 10) in place.
        override fun scale(scaleX: Float, scaleY: Float, pivot: Offset) {
            canvas.translate(pivot.x, pivot.y)
            canvas.scale(scaleX, scaleY)
            canvas.translate(-pivot.x, -pivot.y)
        }
        override fun transform(matrix: Matrix) = canvas.concat(matrix)
    }

    override val transform: DrawTransform
        get() = drawContext

    override var canvas: Canvas
        get() = owner.canvasContext.canvas
        set(canvas) {
            val drawParams = owner.canvasContext
            drawParams.canvas = canvas
        }

    override var density: Density
        get() = owner.canvasContext.density
        set(density) {
            val drawParams =
                owner.canvasContext
            drawParams.density = density
        }

    /**
     * The owner keeps size packed into a Long, so each read builds a new Size from those bits and
     * each write stores packedValue.
     */
    override var size: Size
        get() = Size(owner.canvasContext.size)
        set(value) {
            owner.canvasContext.size = value.packedValue
        }

    override var layoutDirection: LayoutDirection
        get() = owner.canvasContext.layoutDirection
        set(value) {
            val drawParams = owner.canvasContext
            drawParams.layoutDirection = value
        }
}

/*
 * Turns Compose DrawScope calls into calls on canvasContext.canvas, taking density, font scale and
 * layout direction from the same DrawParams. Every draw first prepares one of two Paint objects
 * kept on the instance: the fill paint for Fill styles and for every line and point draw's
 * opposite case, and the stroke paint for Stroke styles and for all line and point draws.
 * Solid-color draws go through obtainPaint, brush and image draws through buildPaint, and line and
 * point draws through strokeLinePaint. Because those paints outlive a call, each helper resets the
 * shader, color, filter, blend mode and filter quality it depends on, so a later draw never
 * inherits an earlier draw's leftovers.
 */
package app.replay3

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.PointMode
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

/**
 * Draws onto canvasContext.canvas with two paints kept across calls, one for fill and one for
 * stroke. Each paint setter runs only when the new value differs from the current one. Path effects
 * are not applied (the first commit's checks compared null with null).
 */
class CanvasDrawScope(@JvmField val canvasContext: DrawParams) : DrawScope, ContentDrawScope {
    /**
     * Built once with this scope, so drawContext is tied to this instance for its whole life.
     */
    override val drawContext: DrawContext = ComposeDrawScope(this)
    /**
     * Created lazily and shared by every draw call, so settings persist between calls. Each call
     * must reset every property it relies on.
     */
    var fillPaint: Paint? = null
    /**
     * Made on the first stroke, line or point draw and reused by all of them; line and point draws
     * overwrite its miter limit and join, which Stroke-style draws then set back from their own
     * style.
     */
    var strokePaint: Paint? = null

    // Returns the shared fill or stroke paint, updating the stroke settings from the given style.
    fun selectPaint(style: DrawStyle): Paint {
        // Fill is an object, so equality picks the shared fill paint; no stroke property is
        // touched on this path.
        if (style == Fill) {
            if (this.fillPaint == null) {
                val newPaint = Paint()
                newPaint.style = PaintingStyle.Fill
                this.fillPaint = newPaint
            }
            return this.fillPaint!!
        }
        // A Stroke carries its own width, cap, miter and join, all copied here; color, shader and
        // filters are left to the caller.
        if (style is Stroke) {
            if (this.strokePaint == null) {
                val newPaint = Paint()
                newPaint.style = PaintingStyle.Stroke
                this.strokePaint = newPaint
            }
            val paint = this.strokePaint!!
            val currentWidth = paint.strokeWidth
            val width = style.width
            // Compared first so unchanged width, cap, miter and join cause no setter call.
            if (currentWidth != width) {
                paint.strokeWidth = width
            }
            val currentCap = paint.strokeCap
            val cap = style.cap
            if (currentCap != cap) {
                paint.strokeCap = cap
            }
            val currentMiter = paint.strokeMiterLimit
            val miter = style.miter
            if (currentMiter != miter) {
                paint.strokeMiterLimit = miter
            }
            val currentJoin = paint.strokeJoin
            val join = style.join
            if (currentJoin != join) {
                paint.strokeJoin = join
            }
            return paint
        }
        // Any DrawStyle that is neither Fill nor a Stroke ends the draw with this exception before
        // the canvas is touched.
        throw kotlin.NoWhenBranchMatchedException()
    }

    /**
     * Compose passes an origin and a size, while the canvas takes edges: topLeft (10, 20) with
     * size 30 x 40 gives left 10, top 20, right 40, bottom 60.
     */
    override fun drawRect(brush: Brush, topLeft: Offset, size: Size, alpha: Float, style: DrawStyle, colorFilter: ColorFilter?, blendMode: BlendMode) {
        val canvas = this.canvasContext.canvas
        canvas.drawRect(topLeft.x, topLeft.y, size.width + topLeft.x, size.height + topLeft.y, buildPaint(brush, style, alpha, colorFilter, blendMode, FilterQuality.Low))
    }

    override fun drawImage(image: ImageBitmap, srcOffset: IntOffset, srcSize: IntSize, dstOffset: IntOffset, dstSize: IntSize, alpha: Float, style: DrawStyle, colorFilter: ColorFilter?, blendMode: BlendMode, filterQuality: FilterQuality) {
        // A null brush makes buildPaint reset color to black and apply alpha directly. This is the
        // only draw that passes its own filterQuality; the others pass 1.
        this.canvasContext.canvas.drawImageRect(image, srcOffset, srcSize, dstOffset, dstSize, buildPaint(null, style, alpha, colorFilter, blendMode, filterQuality))
    }

    /**
     * Hidden from Kotlin callers; it only forwards to the form above with FilterQuality.Low.
     */
    @Deprecated("Compose's form without filterQuality", level = DeprecationLevel.HIDDEN)
    override fun drawImage(image: ImageBitmap, srcOffset: IntOffset, srcSize: IntSize, dstOffset: IntOffset, dstSize: IntSize, alpha: Float, style: DrawStyle, colorFilter: ColorFilter?, blendMode: BlendMode) =
        drawImage(image, srcOffset, srcSize, dstOffset, dstSize, alpha, style, colorFilter, blendMode, FilterQuality.Low)

    /**
     * Solid-color draws use obtainPaint, which applies alpha by scaling the color rather than
     * through paint alpha.
     */
    override fun drawCircle(color: Color, radius: Float, center: Offset, alpha: Float, style: DrawStyle, colorFilter: ColorFilter?, blendMode: BlendMode) {
        this.canvasContext.canvas.drawCircle(center, radius, obtainPaint(this, color, style, alpha, colorFilter, blendMode))
    }

    /**
     * Brush draws use buildPaint, where the brush itself sets the paint's shader or color for this
     * scope's size and the given alpha.
     */
    override fun drawCircle(brush: Brush, radius: Float, center: Offset, alpha: Float, style: DrawStyle, colorFilter: ColorFilter?, blendMode: BlendMode) {
        this.canvasContext.canvas.drawCircle(center, radius, buildPaint(brush, style, alpha, colorFilter, blendMode, FilterQuality.Low))
    }

    /**
     * The image is drawn at topLeft at its own size; the paint only carries alpha, filter and
     * blend mode, with the color reset to black.
     */
    override fun drawImage(image: ImageBitmap, topLeft: Offset, alpha: Float, style: DrawStyle, colorFilter: ColorFilter?, blendMode: BlendMode) {
        this.canvasContext.canvas.drawImage(image, topLeft, buildPaint(null, style, alpha, colorFilter, blendMode, FilterQuality.Low))
    }

    override fun drawPath(path: Path, color: Color, alpha: Float, style: DrawStyle, colorFilter: ColorFilter?, blendMode: BlendMode) {
        this.canvasContext.canvas.drawPath(path, obtainPaint(this, color, style, alpha, colorFilter, blendMode))
    }

    override fun drawRect(color: Color, topLeft: Offset, size: Size, alpha: Float, style: DrawStyle, colorFilter: ColorFilter?, blendMode: BlendMode) {
        val canvas = this.canvasContext.canvas
        canvas.drawRect(topLeft.x, topLeft.y, size.width + topLeft.x, size.height + topLeft.y, obtainPaint(this, color, style, alpha, colorFilter, blendMode))
    }

    /**
     * The oval is inscribed in the rectangle built from topLeft and size, the same edge arithmetic
     * as drawRect.
     */
    override fun drawOval(color: Color, topLeft: Offset, size: Size, alpha: Float, style: DrawStyle, colorFilter: ColorFilter?, blendMode: BlendMode) {
        this.canvasContext.canvas.drawOval(topLeft.x, topLeft.y, size.width + topLeft.x, size.height + topLeft.y, obtainPaint(this, color, style, alpha, colorFilter, blendMode))
    }

    override fun drawOval(brush: Brush, topLeft: Offset, size: Size, alpha: Float, style: DrawStyle, colorFilter: ColorFilter?, blendMode: BlendMode) {
        this.canvasContext.canvas.drawOval(topLeft.x, topLeft.y, size.width + topLeft.x, size.height + topLeft.y, buildPaint(brush, style, alpha, colorFilter, blendMode, FilterQuality.Low))
    }

    /**
     * Line draws always use the stroke paint, whatever style the caller might expect, with width
     * and cap taken from the arguments.
     */
    override fun drawLine(color: Color, start: Offset, end: Offset, strokeWidth: Float, cap: StrokeCap, pathEffect: PathEffect?, alpha: Float, colorFilter: ColorFilter?, blendMode: BlendMode) {
        val canvas = this.canvasContext.canvas
        val paint = strokeLinePaint(strokeWidth, cap, colorFilter, blendMode)
        // Scales the color's own alpha: alpha 0.8 drawn at 0.5 becomes 0.4. Skipped at 1.0.
        val lineColor = if (alpha != 1.0f) color.copy(alpha = color.alpha * alpha) else color
        // Set only on a change, like every other paint property in this class.
        if (paint.color != lineColor) {
            paint.color = lineColor
        }
        // Clears the shader, which a brush draw on this shared paint may have left set.
        if (paint.shader != null) {
            paint.shader = null
        }
        canvas.drawLine(start, end, paint)
    }

    override fun drawPath(path: Path, brush: Brush, alpha: Float, style: DrawStyle, colorFilter: ColorFilter?, blendMode: BlendMode) {
        this.canvasContext.canvas.drawPath(path, buildPaint(brush, style, alpha, colorFilter, blendMode, FilterQuality.Low))
    }

    /**
     * cornerRadius.x and cornerRadius.y are the horizontal and vertical radii, so elliptical
     * corners pass through unchanged.
     */
    override fun drawRoundRect(brush: Brush, topLeft: Offset, size: Size, cornerRadius: CornerRadius, alpha: Float, style: DrawStyle, colorFilter: ColorFilter?, blendMode: BlendMode) {
        val canvas = this.canvasContext.canvas
        val paint = buildPaint(brush, style, alpha, colorFilter, blendMode, FilterQuality.Low)
        canvas.drawRoundRect(topLeft.x, topLeft.y, size.width + topLeft.x, size.height + topLeft.y, cornerRadius.x, cornerRadius.y, paint)
    }

    /**
     * Nothing is drawn for the wrapped content here; only the explicit draw calls on this scope
     * reach the canvas.
     */
    override fun drawContent() {
    }

    /**
     * Each of these three values is read from canvasContext on every access, so a change there
     * shows up on the next call without rebuilding the scope.
     */
    override val fontScale: Float
        get() = this.canvasContext.density.fontScale

    override val density: Float
        get() = this.canvasContext.density.density

    override val layoutDirection: LayoutDirection
        get() = this.canvasContext.layoutDirection

    /**
     * The stroke paint is created here before strokeLinePaint so that the brush can be applied to
     * it first.
     */
    override fun drawLine(brush: Brush, start: Offset, end: Offset, strokeWidth: Float, cap: StrokeCap, pathEffect: PathEffect?, alpha: Float, colorFilter: ColorFilter?, blendMode: BlendMode) {
        val canvas = this.canvasContext.canvas
        if (this.strokePaint == null) {
            val newPaint = Paint()
            newPaint.style = PaintingStyle.Stroke
            this.strokePaint = newPaint
        }
        // The brush sets shader or color and alpha; strokeLinePaint below changes neither, so
        // those settings survive into the draw.
        brush.applyTo(size, this.strokePaint!!, alpha)
        // strokeLinePaint returns the same stroke paint the brush was just applied to, now with
        // the line's width, cap, filter and blend mode.
        canvas.drawLine(start, end, strokeLinePaint(strokeWidth, cap, colorFilter, blendMode))
    }

    /**
     * This color overload takes style before alpha, the reverse of the brush overload above; the
     * arguments are passed through by name of role, not position.
     */
    override fun drawRoundRect(color: Color, topLeft: Offset, size: Size, cornerRadius: CornerRadius, style: DrawStyle, alpha: Float, colorFilter: ColorFilter?, blendMode: BlendMode) {
        val canvas = this.canvasContext.canvas
        val paint = obtainPaint(this, color, style, alpha, colorFilter, blendMode)
        canvas.drawRoundRect(topLeft.x, topLeft.y, size.width + topLeft.x, size.height + topLeft.y, cornerRadius.x, cornerRadius.y, paint)
    }

    /**
     * With useCenter true the arc is closed through the oval's center into a wedge; angles are in
     * degrees as the canvas expects.
     */
    override fun drawArc(color: Color, startAngle: Float, sweepAngle: Float, useCenter: Boolean, topLeft: Offset, size: Size, alpha: Float, style: DrawStyle, colorFilter: ColorFilter?, blendMode: BlendMode) {
        val canvas = this.canvasContext.canvas
        val paint = obtainPaint(this, color, style, alpha, colorFilter, blendMode)
        canvas.drawArc(topLeft.x, topLeft.y, size.width + topLeft.x, size.height + topLeft.y, startAngle, sweepAngle, useCenter, paint)
    }

    override fun drawArc(brush: Brush, startAngle: Float, sweepAngle: Float, useCenter: Boolean, topLeft: Offset, size: Size, alpha: Float, style: DrawStyle, colorFilter: ColorFilter?, blendMode: BlendMode) {
        val paint = buildPaint(brush, style, alpha, colorFilter, blendMode, FilterQuality.Low)
        this.canvasContext.canvas.drawArc(topLeft.x, topLeft.y, size.width + topLeft.x, size.height + topLeft.y, startAngle, sweepAngle, useCenter, paint)
    }

    /**
     * Unlike drawLine, color and shader are assigned here without first comparing them to the
     * current values.
     */
    override fun drawPoints(points: List<Offset>, pointMode: PointMode, color: Color, strokeWidth: Float, cap: StrokeCap, pathEffect: PathEffect?, alpha: Float, colorFilter: ColorFilter?, blendMode: BlendMode) {
        val paint = strokeLinePaint(strokeWidth, cap, colorFilter, blendMode)
        // An alpha of 0.5 on a color whose own alpha is 0.6 gives a point color with alpha 0.3;
        // alpha 1.0 keeps the color as is.
        paint.color = if (alpha != 1.0f) color.copy(alpha = color.alpha * alpha) else color
        paint.shader = null
        this.canvasContext.canvas.drawPoints(pointMode, points, paint)
    }

    /**
     * Same order as the brush drawLine: create the stroke paint, apply the brush, then set the
     * stroke properties that the brush leaves alone.
     */
    override fun drawPoints(points: List<Offset>, pointMode: PointMode, brush: Brush, strokeWidth: Float, cap: StrokeCap, pathEffect: PathEffect?, alpha: Float, colorFilter: ColorFilter?, blendMode: BlendMode) {
        if (this.strokePaint == null) {
            val newPaint = Paint()
            newPaint.style = PaintingStyle.Stroke
            this.strokePaint = newPaint
        }
        brush.applyTo(size, this.strokePaint!!, alpha)
        this.canvasContext.canvas.drawPoints(pointMode, points, strokeLinePaint(strokeWidth, cap, colorFilter, blendMode))
    }

    // The shared stroke paint for a line: its filter, blend mode, width, miter 4, the cap, a miter
    // join and filter quality 1.
    fun strokeLinePaint(strokeWidth: Float, cap: StrokeCap, colorFilter: ColorFilter?, blendMode: BlendMode): Paint {
        // Created lazily with Stroke style, so the first line or point draw works even when no
        // Stroke-style draw has run.
        if (this.strokePaint == null) {
            val newPaint = Paint()
            newPaint.style = PaintingStyle.Stroke
            this.strokePaint = newPaint
        }
        val paint = this.strokePaint!!
        if (paint.colorFilter != colorFilter) {
            paint.colorFilter = colorFilter
        }
        if (paint.blendMode != blendMode) {
            paint.blendMode = blendMode
        }
        if (paint.strokeWidth != strokeWidth) {
            paint.strokeWidth = strokeWidth
        }
        // Line and point draws fix the miter limit at 4 and the join at Miter, overwriting
        // whatever a Stroke-style draw left on the shared paint.
        if (paint.strokeMiterLimit != 4.0f) {
            paint.strokeMiterLimit = 4.0f
        }
        if (paint.strokeCap != cap) {
            paint.strokeCap = cap
        }
        if (paint.strokeJoin != StrokeJoin.Miter) {
            paint.strokeJoin = StrokeJoin.Miter
        }
        if (paint.filterQuality != FilterQuality.Low) {
            paint.filterQuality = FilterQuality.Low
        }
        return paint
    }

    /**
     * obtainPaint takes the scope explicitly because it is a static helper; it still uses that
     * scope's shared paints.
     */
    companion object {
        // Prepares the paint for a solid color draw.
        @JvmStatic
        fun obtainPaint(scope: CanvasDrawScope, color: Color, style: DrawStyle, alpha: Float, colorFilter: ColorFilter?, blendMode: BlendMode): Paint {
            // selectPaint decides between the fill and stroke paint and, for a Stroke, copies its
            // width, cap, miter and join.
            val paint = scope.selectPaint(style)
            // Alpha is folded into the color: color alpha 1.0 drawn at alpha 0.25 gives paint
            // color alpha 0.25.
            val paintColor = if (alpha != 1.0f) color.copy(alpha = color.alpha * alpha) else color
            if (paint.color != paintColor) {
                paint.color = paintColor
            }
            // A previous brush draw may have left a gradient shader, which would otherwise paint
            // over the solid color.
            if (paint.shader != null) {
                paint.shader = null
            }
            if (paint.colorFilter != colorFilter) {
                paint.colorFilter = colorFilter
            }
            if (paint.blendMode != blendMode) {
                paint.blendMode = blendMode
            }
            // Resets filter quality to 1, since an image draw may have left another value.
            if (paint.filterQuality != FilterQuality.Low) {
                paint.filterQuality = FilterQuality.Low
            }
            return paint
        }
    }

    // Prepares the paint for a brush draw, or for an image draw when no brush is given.
    fun buildPaint(brush: Brush?, style: DrawStyle, alpha: Float, colorFilter: ColorFilter?, blendMode: BlendMode, filterQuality: FilterQuality): Paint {
        // The same paint selection as solid-color draws, so fill and stroke settings follow the
        // given style in both paths.
        val paint = selectPaint(style)
        // With a brush, the color, shader and alpha all come from the brush for the current size;
        // the color and alpha resets below apply only to image draws.
        if (brush != null) {
            brush.applyTo(size, paint, alpha)
        } else {
            if (paint.shader != null) {
                paint.shader = null
            }
            val currentColor = paint.color
            // Image draws use black at the requested alpha, so a leftover color from an earlier
            // draw cannot tint or fade the image, e.g. alpha 0.5 gives black at half opacity.
            val black = Color.Black
            if (currentColor != black) {
                paint.color = black
            }
            // The exact float compare means near-equal values still trigger a set.
            if (paint.alpha != alpha) {
                paint.alpha = alpha
            }
        }
        // Color filter, blend mode and filter quality are set for both paths, after the brush or
        // image branch, so the brush cannot override them.
        if (paint.colorFilter != colorFilter) {
            paint.colorFilter = colorFilter
        }
        if (paint.blendMode != blendMode) {
            paint.blendMode = blendMode
        }
        if (paint.filterQuality != filterQuality) {
            paint.filterQuality = filterQuality
        }
        return paint
    }
}

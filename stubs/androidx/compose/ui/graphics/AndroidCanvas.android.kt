/*
 * Every call converts its paint, path or image anew, and no state is kept besides the wrapped
 * Android canvas.
 */
@file:JvmName("AndroidCanvas_androidKt")

package androidx.compose.ui.graphics

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import org.jetbrains.skia.PathVerb

/*
 * Stand-in for Android Compose's Canvas(android.graphics.Canvas) (AndroidCanvas.android.kt), which
 * Compose desktop lacks: a Compose Canvas that draws on an Android canvas. A paint passes on its
 * color, alpha, style and stroke width (not its shader or effects); a path passes on its segments (a
 * conic as a quad); vertices are not drawn.
 */
fun Canvas(c: android.graphics.Canvas): Canvas = AndroidCanvas(c)

private class AndroidCanvas(val c: android.graphics.Canvas) : Canvas {
    // Stroke cap, stroke join, blend mode, color filter and the paint's own anti-alias flag are
    // dropped, and every converted paint antialiases.
    private fun Paint.android() = android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG).also {
        it.color = color.toArgb()
        it.style = if (style == PaintingStyle.Stroke) android.graphics.Paint.Style.STROKE else android.graphics.Paint.Style.FILL
        it.strokeWidth = strokeWidth
    }

    // The fill type is not copied, so an even-odd path fills with Android's default winding rule.
    private fun Path.android() = android.graphics.Path().also { out ->
        for (s in asSkiaPath().filterNotNull()) when (s.verb) {
            PathVerb.MOVE -> out.moveTo(s.p0!!.x, s.p0!!.y)
            PathVerb.LINE -> out.lineTo(s.p1!!.x, s.p1!!.y)
            PathVerb.QUAD, PathVerb.CONIC -> out.quadTo(s.p1!!.x, s.p1!!.y, s.p2!!.x, s.p2!!.y)
            PathVerb.CUBIC -> out.cubicTo(s.p1!!.x, s.p1!!.y, s.p2!!.x, s.p2!!.y, s.p3!!.x, s.p3!!.y)
            PathVerb.CLOSE -> out.close()
            else -> {}
        }
    }

    private fun ImageBitmap.android(): android.graphics.Bitmap =
        android.graphics.Bitmap.createBitmap(toPixelMap().buffer, width, height, android.graphics.Bitmap.Config.ARGB_8888)

    override fun save() { c.save() }
    override fun restore() = c.restore()
    override fun saveLayer(bounds: Rect, paint: Paint) { c.saveLayer(bounds.left, bounds.top, bounds.right, bounds.bottom, paint.android()) }
    override fun translate(dx: Float, dy: Float) = c.translate(dx, dy)
    override fun scale(sx: Float, sy: Float) = c.scale(sx, sy)
    override fun rotate(degrees: Float) = c.rotate(degrees)
    override fun skew(sx: Float, sy: Float) =
        c.skew(kotlin.math.tan(Math.toRadians(sx.toDouble())).toFloat(), kotlin.math.tan(Math.toRadians(sy.toDouble())).toFloat())
    override fun concat(matrix: Matrix) {
        val m = matrix.values
        c.concat(android.graphics.Matrix().apply { setValues(floatArrayOf(m[0], m[4], m[12], m[1], m[5], m[13], m[3], m[7], m[15])) })
    }
    override fun clipRect(left: Float, top: Float, right: Float, bottom: Float, clipOp: ClipOp) {
        if (clipOp == ClipOp.Difference) c.clipOutRect(left, top, right, bottom) else c.clipRect(left, top, right, bottom)
    }
    override fun clipPath(path: Path, clipOp: ClipOp) {
        if (clipOp == ClipOp.Difference) c.clipOutPath(path.android()) else c.clipPath(path.android())
    }
    override fun drawLine(p1: Offset, p2: Offset, paint: Paint) = c.drawLine(p1.x, p1.y, p2.x, p2.y, paint.android())
    override fun drawRect(left: Float, top: Float, right: Float, bottom: Float, paint: Paint) = c.drawRect(left, top, right, bottom, paint.android())
    override fun drawRoundRect(left: Float, top: Float, right: Float, bottom: Float, radiusX: Float, radiusY: Float, paint: Paint) =
        c.drawRoundRect(left, top, right, bottom, radiusX, radiusY, paint.android())
    override fun drawOval(left: Float, top: Float, right: Float, bottom: Float, paint: Paint) = c.drawOval(left, top, right, bottom, paint.android())
    override fun drawCircle(center: Offset, radius: Float, paint: Paint) = c.drawCircle(center.x, center.y, radius, paint.android())
    override fun drawArc(left: Float, top: Float, right: Float, bottom: Float, startAngle: Float, sweepAngle: Float, useCenter: Boolean, paint: Paint) =
        c.drawArc(left, top, right, bottom, startAngle, sweepAngle, useCenter, paint.android())
    override fun drawPath(path: Path, paint: Paint) = c.drawPath(path.android(), paint.android())
    override fun drawImage(image: ImageBitmap, topLeftOffset: Offset, paint: Paint) =
        c.drawBitmap(image.android(), topLeftOffset.x, topLeftOffset.y, paint.android())
    override fun drawImageRect(image: ImageBitmap, srcOffset: IntOffset, srcSize: IntSize, dstOffset: IntOffset, dstSize: IntSize, paint: Paint) =
        c.drawBitmap(
            image.android(),
            android.graphics.Rect(srcOffset.x, srcOffset.y, srcOffset.x + srcSize.width, srcOffset.y + srcSize.height),
            android.graphics.Rect(dstOffset.x, dstOffset.y, dstOffset.x + dstSize.width, dstOffset.y + dstSize.height),
            paint.android(),
        )
    override fun drawPoints(pointMode: PointMode, points: List<Offset>, paint: Paint) =
        drawRawPoints(pointMode, points.flatMap { listOf(it.x, it.y) }.toFloatArray(), paint)
    override fun drawRawPoints(pointMode: PointMode, points: FloatArray, paint: Paint) = when (pointMode) {
        PointMode.Lines -> c.drawLines(points, paint.android())
        PointMode.Polygon -> for (i in 0 until points.size / 2 - 1) {
            c.drawLine(points[2 * i], points[2 * i + 1], points[2 * i + 2], points[2 * i + 3], paint.android())
        }
        else -> c.drawPoints(points, paint.android())
    }
    override fun drawVertices(vertices: Vertices, blendMode: BlendMode, paint: Paint) {}
    // Both Z calls do nothing here, whereas Android Compose switches Z reordering on and off on
    // the canvas.
    override fun enableZ() {}
    override fun disableZ() {}
}

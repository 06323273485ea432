/*
 * Wraps another Canvas and passes drawing, clipping, transform, save/restore and query calls
 * straight to it, but changes text before the delegate sees it. String and CharSequence text is
 * rebuilt as a run of '*' of the same length. Char arrays are handed to TextMasking.mask, and
 * MeasuredText runs are covered with a filled box drawn with the shared static blackPaint. The
 * only state is the delegate, set once in the constructor, and blackPaint, built in the static
 * initializer. Clip, matrix and save stack all live in the delegate. isHardwareAccelerated is
 * answered here as false rather than forwarded.
 */
package app.replay3;

import android.graphics.Bitmap;
import android.graphics.BlendMode;
import android.graphics.Canvas;
import android.graphics.DrawFilter;
import android.graphics.Matrix;
import android.graphics.Mesh;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Picture;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.RenderNode;
import android.graphics.fonts.Font;
import android.graphics.text.MeasuredText;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Canvas that forwards every call to a delegate, but draws text as asterisks of the same length.
 */
public final class ForwardingCanvas extends Canvas {
    /**
     * Shared by all instances and set only in the static initializer. The MeasuredText overload of
     * drawTextRun uses it in place of the caller's paint.
     */
    public static final Paint blackPaint;
    /**
     * Target of the forwarded calls. It holds the real clip, matrix, save stack and bitmap, so
     * queries such as getSaveCount or getClipBounds report the delegate's state, not that of the
     * Canvas this class inherits from.
     */
    public final Canvas delegate;

    @Override
    public final boolean clipOutPath(Path path) {
        // Object parameters are null-checked before forwarding, so a null path fails here rather
        // than inside the delegate. The delegate's boolean result is returned unchanged.
        Intrinsics.checkNotNullParameter(path, "path");
        return this.delegate.clipOutPath(path);
    }

    @Override
    public final boolean clipOutRect(float left, float top, float right, float bottom) {
        // Primitive overloads have nothing to null-check and go straight through; any ordering of
        // left/right or top/bottom is the delegate's concern.
        return this.delegate.clipOutRect(left, top, right, bottom);
    }

    @Override
    public final boolean clipOutRect(int left, int top, int right, int bottom) {
        return this.delegate.clipOutRect(left, top, right, bottom);
    }

    @Override
    public final boolean clipOutRect(Rect rect) {
        Intrinsics.checkNotNullParameter(rect, "rect");
        return this.delegate.clipOutRect(rect);
    }

    @Override
    public final boolean clipOutRect(RectF rect) {
        Intrinsics.checkNotNullParameter(rect, "rect");
        return this.delegate.clipOutRect(rect);
    }

    @Override
    public final boolean clipPath(Path path) {
        Intrinsics.checkNotNullParameter(path, "path");
        return this.delegate.clipPath(path);
    }

    @Override
    public final boolean clipPath(Path path, Region.Op op) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(op, "op");
        // The Region.Op is passed as given; how it combines with the current clip is decided by
        // the delegate.
        return this.delegate.clipPath(path, op);
    }

    @Override
    public final boolean clipRect(float left, float top, float right, float bottom) {
        return this.delegate.clipRect(left, top, right, bottom);
    }

    @Override
    public final boolean clipRect(float left, float top, float right, float bottom, Region.Op op) {
        Intrinsics.checkNotNullParameter(op, "op");
        return this.delegate.clipRect(left, top, right, bottom, op);
    }

    @Override
    public final boolean clipRect(int left, int top, int right, int bottom) {
        return this.delegate.clipRect(left, top, right, bottom);
    }

    @Override
    public final boolean clipRect(Rect rect) {
        Intrinsics.checkNotNullParameter(rect, "rect");
        return this.delegate.clipRect(rect);
    }

    @Override
    public final boolean clipRect(Rect rect, Region.Op op) {
        Intrinsics.checkNotNullParameter(rect, "rect");
        Intrinsics.checkNotNullParameter(op, "op");
        return this.delegate.clipRect(rect, op);
    }

    @Override
    public final boolean clipRect(RectF rect) {
        Intrinsics.checkNotNullParameter(rect, "rect");
        return this.delegate.clipRect(rect);
    }

    @Override
    public final boolean clipRect(RectF rect, Region.Op op) {
        Intrinsics.checkNotNullParameter(rect, "rect");
        Intrinsics.checkNotNullParameter(op, "op");
        return this.delegate.clipRect(rect, op);
    }

    @Override
    public final void concat(Matrix matrix) {
        // matrix is not null-checked here, unlike most object parameters, and reaches the delegate
        // exactly as passed.
        this.delegate.concat(matrix);
    }

    @Override
    public final void disableZ() {
        this.delegate.disableZ();
    }

    @Override
    public final void drawARGB(int a, int r, int g, int b) {
        this.delegate.drawARGB(a, r, g, b);
    }

    @Override
    public final void drawArc(float left, float top, float right, float bottom, float startAngle, float sweepAngle, boolean useCenter, Paint paint) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        this.delegate.drawArc(left, top, right, bottom, startAngle, sweepAngle, useCenter, paint);
    }

    @Override
    public final void drawArc(RectF oval, float startAngle, float sweepAngle, boolean useCenter, Paint paint) {
        Intrinsics.checkNotNullParameter(oval, "oval");
        Intrinsics.checkNotNullParameter(paint, "paint");
        this.delegate.drawArc(oval, startAngle, sweepAngle, useCenter, paint);
    }

    @Override
    public final void drawBitmap(Bitmap bitmap, float left, float top, Paint paint) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        // Only bitmap is checked. paint may be null and is forwarded, so the delegate decides how
        // to draw without one.
        this.delegate.drawBitmap(bitmap, left, top, paint);
    }

    @Override
    public final void drawBitmap(Bitmap bitmap, Matrix matrix, Paint paint) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(matrix, "matrix");
        this.delegate.drawBitmap(bitmap, matrix, paint);
    }

    @Override
    public final void drawBitmap(Bitmap bitmap, Rect rect, Rect dst, Paint paint) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        // The source rect and paint are left unchecked and may be null; only bitmap and dst must
        // be present.
        Intrinsics.checkNotNullParameter(dst, "dst");
        this.delegate.drawBitmap(bitmap, rect, dst, paint);
    }

    @Override
    public final void drawBitmap(Bitmap bitmap, Rect rect, RectF dst, Paint paint) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(dst, "dst");
        this.delegate.drawBitmap(bitmap, rect, dst, paint);
    }

    @Override
    public final void drawBitmap(int[] colors, int offset, int stride, float x, float y, int width, int height, boolean hasAlpha, Paint paint) {
        Intrinsics.checkNotNullParameter(colors, "colors");
        // offset, stride, width and height are forwarded untouched, so range checks on colors are
        // left to the delegate.
        this.delegate.drawBitmap(colors, offset, stride, x, y, width, height, hasAlpha, paint);
    }

    @Override
    public final void drawBitmap(int[] colors, int offset, int stride, int x, int y, int width, int height, boolean hasAlpha, Paint paint) {
        Intrinsics.checkNotNullParameter(colors, "colors");
        this.delegate.drawBitmap(colors, offset, stride, x, y, width, height, hasAlpha, paint);
    }

    @Override
    public final void drawBitmapMesh(Bitmap bitmap, int meshWidth, int meshHeight, float[] verts, int vertOffset, int[] colors, int colorOffset, Paint paint) {
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        Intrinsics.checkNotNullParameter(verts, "verts");
        // colors may be null here since only bitmap and verts are checked.
        this.delegate.drawBitmapMesh(bitmap, meshWidth, meshHeight, verts, vertOffset, colors, colorOffset, paint);
    }

    @Override
    public final void drawCircle(float cx, float cy, float radius, Paint paint) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        this.delegate.drawCircle(cx, cy, radius, paint);
    }

    @Override
    public final void drawColor(int color) {
        this.delegate.drawColor(color);
    }

    @Override
    public final void drawColor(int color, BlendMode mode) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        this.delegate.drawColor(color, mode);
    }

    @Override
    public final void drawColor(int color, PorterDuff.Mode mode) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        this.delegate.drawColor(color, mode);
    }

    @Override
    public final void drawColor(long color) {
        this.delegate.drawColor(color);
    }

    @Override
    public final void drawColor(long color, BlendMode mode) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        this.delegate.drawColor(color, mode);
    }

    @Override
    public final void drawDoubleRoundRect(RectF outer, float outerRx, float outerRy, RectF inner, float innerRx, float innerRy, Paint paint) {
        Intrinsics.checkNotNullParameter(outer, "outer");
        Intrinsics.checkNotNullParameter(inner, "inner");
        Intrinsics.checkNotNullParameter(paint, "paint");
        this.delegate.drawDoubleRoundRect(outer, outerRx, outerRy, inner, innerRx, innerRy, paint);
    }

    @Override
    public final void drawDoubleRoundRect(RectF outer, float[] outerRadii, RectF inner, float[] innerRadii, Paint paint) {
        Intrinsics.checkNotNullParameter(outer, "outer");
        Intrinsics.checkNotNullParameter(outerRadii, "outerRadii");
        Intrinsics.checkNotNullParameter(inner, "inner");
        Intrinsics.checkNotNullParameter(innerRadii, "innerRadii");
        Intrinsics.checkNotNullParameter(paint, "paint");
        this.delegate.drawDoubleRoundRect(outer, outerRadii, inner, innerRadii, paint);
    }

    @Override
    public final void drawGlyphs(int[] glyphIds, int glyphIdOffset, float[] positions, int positionOffset, int glyphCount, Font font, Paint paint) {
        Intrinsics.checkNotNullParameter(glyphIds, "glyphIds");
        Intrinsics.checkNotNullParameter(positions, "positions");
        Intrinsics.checkNotNullParameter(font, "font");
        Intrinsics.checkNotNullParameter(paint, "paint");
        // Glyph IDs and positions are forwarded unchanged; this overload does not go through the
        // asterisk replacement used by the text overloads.
        this.delegate.drawGlyphs(glyphIds, glyphIdOffset, positions, positionOffset, glyphCount, font, paint);
    }

    @Override
    public final void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        this.delegate.drawLine(startX, startY, stopX, stopY, paint);
    }

    @Override
    public final void drawLines(float[] pts, int offset, int count, Paint paint) {
        Intrinsics.checkNotNullParameter(pts, "pts");
        Intrinsics.checkNotNullParameter(paint, "paint");
        this.delegate.drawLines(pts, offset, count, paint);
    }

    @Override
    public final void drawLines(float[] pts, Paint paint) {
        Intrinsics.checkNotNullParameter(pts, "pts");
        Intrinsics.checkNotNullParameter(paint, "paint");
        this.delegate.drawLines(pts, paint);
    }

    @Override
    public final void drawMesh(Mesh mesh, BlendMode blendMode, Paint paint) {
        Intrinsics.checkNotNullParameter(mesh, "mesh");
        Intrinsics.checkNotNullParameter(paint, "paint");
        // blendMode is not checked and may be null when it reaches the delegate.
        this.delegate.drawMesh(mesh, blendMode, paint);
    }

    @Override
    public final void drawOval(float left, float top, float right, float bottom, Paint paint) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        this.delegate.drawOval(left, top, right, bottom, paint);
    }

    @Override
    public final void drawOval(RectF oval, Paint paint) {
        Intrinsics.checkNotNullParameter(oval, "oval");
        Intrinsics.checkNotNullParameter(paint, "paint");
        this.delegate.drawOval(oval, paint);
    }

    @Override
    public final void drawPaint(Paint paint) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        this.delegate.drawPaint(paint);
    }

    @Override
    public final void drawPatch(NinePatch patch, Rect dst, Paint paint) {
        Intrinsics.checkNotNullParameter(patch, "patch");
        Intrinsics.checkNotNullParameter(dst, "dst");
        // paint may be null; patch and dst are required.
        this.delegate.drawPatch(patch, dst, paint);
    }

    @Override
    public final void drawPatch(NinePatch patch, RectF dst, Paint paint) {
        Intrinsics.checkNotNullParameter(patch, "patch");
        Intrinsics.checkNotNullParameter(dst, "dst");
        this.delegate.drawPatch(patch, dst, paint);
    }

    @Override
    public final void drawPath(Path path, Paint paint) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(paint, "paint");
        this.delegate.drawPath(path, paint);
    }

    @Override
    public final void drawPicture(Picture picture) {
        Intrinsics.checkNotNullParameter(picture, "picture");
        // The whole picture goes to the delegate, which replays it directly, so its recorded
        // drawing does not pass back through the overrides in this class.
        this.delegate.drawPicture(picture);
    }

    @Override
    public final void drawPicture(Picture picture, Rect dst) {
        Intrinsics.checkNotNullParameter(picture, "picture");
        Intrinsics.checkNotNullParameter(dst, "dst");
        this.delegate.drawPicture(picture, dst);
    }

    @Override
    public final void drawPicture(Picture picture, RectF dst) {
        Intrinsics.checkNotNullParameter(picture, "picture");
        Intrinsics.checkNotNullParameter(dst, "dst");
        this.delegate.drawPicture(picture, dst);
    }

    @Override
    public final void drawPoint(float x, float y, Paint paint) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        this.delegate.drawPoint(x, y, paint);
    }

    @Override
    public final void drawPoints(float[] pts, int offset, int count, Paint paint) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        this.delegate.drawPoints(pts, offset, count, paint);
    }

    @Override
    public final void drawPoints(float[] pts, Paint paint) {
        Intrinsics.checkNotNullParameter(pts, "pts");
        Intrinsics.checkNotNullParameter(paint, "paint");
        this.delegate.drawPoints(pts, paint);
    }

    @Override
    public final void drawPosText(String text, float[] pos, Paint paint) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(pos, "pos");
        Intrinsics.checkNotNullParameter(paint, "paint");
        // Keeping the length keeps pos aligned, since pos holds one x,y pair per character. For
        // example, "pin" becomes "***" and still reads pos[0] to pos[5].
        String masked = StringsKt.repeat("*", text.length());
        this.delegate.drawPosText(masked, pos, paint);
    }

    @Override
    public final void drawPosText(char[] text, int index, int count, float[] pos, Paint paint) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(pos, "pos");
        Intrinsics.checkNotNullParameter(paint, "paint");
        // Char arrays go through TextMasking.mask rather than the length-based replacement used for String
        // input. index and count are forwarded unchanged and refer to that call's result.
        this.delegate.drawPosText(TextMasking.mask(text), index, count, pos, paint);
    }

    @Override
    public final void drawRGB(int r, int g, int b) {
        this.delegate.drawRGB(r, g, b);
    }

    @Override
    public final void drawRect(float left, float top, float right, float bottom, Paint paint) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        this.delegate.drawRect(left, top, right, bottom, paint);
    }

    @Override
    public final void drawRect(Rect r, Paint paint) {
        Intrinsics.checkNotNullParameter(r, "r");
        Intrinsics.checkNotNullParameter(paint, "paint");
        this.delegate.drawRect(r, paint);
    }

    @Override
    public final void drawRect(RectF rect, Paint paint) {
        Intrinsics.checkNotNullParameter(rect, "rect");
        Intrinsics.checkNotNullParameter(paint, "paint");
        this.delegate.drawRect(rect, paint);
    }

    @Override
    public final void drawRenderNode(RenderNode renderNode) {
        Intrinsics.checkNotNullParameter(renderNode, "renderNode");
        // The render node is drawn by the delegate directly, like drawPicture, without passing
        // through the text overrides here.
        this.delegate.drawRenderNode(renderNode);
    }

    @Override
    public final void drawRoundRect(float left, float top, float right, float bottom, float rx, float ry, Paint paint) {
        Intrinsics.checkNotNullParameter(paint, "paint");
        this.delegate.drawRoundRect(left, top, right, bottom, rx, ry, paint);
    }

    @Override
    public final void drawRoundRect(RectF rect, float rx, float ry, Paint paint) {
        Intrinsics.checkNotNullParameter(rect, "rect");
        Intrinsics.checkNotNullParameter(paint, "paint");
        this.delegate.drawRoundRect(rect, rx, ry, paint);
    }

    @Override
    public final void drawText(CharSequence text, int start, int end, float x, float y, Paint paint) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(paint, "paint");
        // Replacing the CharSequence with a plain String drops any spans or styling. Because the
        // length is kept, start and end still fall in range: "hello" with start 1 and end 4 draws
        // "***".
        text = StringsKt.repeat("*", text.length());
        this.delegate.drawText(text, start, end, x, y, paint);
    }

    @Override
    public final void drawText(String text, float x, float y, Paint paint) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(paint, "paint");
        // The caller's paint is kept, so size, colour and alignment stay the same. The drawn width
        // follows the '*' glyphs rather than the original characters.
        String masked = StringsKt.repeat("*", text.length());
        this.delegate.drawText(masked, x, y, paint);
    }

    @Override
    public final void drawText(String text, int start, int end, float x, float y, Paint paint) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(paint, "paint");
        // start and end index the masked string. With text "secret", start 2 and end 5, three
        // asterisks are drawn.
        String masked = StringsKt.repeat("*", text.length());
        this.delegate.drawText(masked, start, end, x, y, paint);
    }

    @Override
    public final void drawText(char[] text, int index, int count, float x, float y, Paint paint) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(paint, "paint");
        // As with drawPosText for arrays, index and count are forwarded unchanged against the
        // result of TextMasking.mask.
        this.delegate.drawText(TextMasking.mask(text), index, count, x, y, paint);
    }

    @Override
    public final void drawTextOnPath(String text, Path path, float hOffset, float vOffset, Paint paint) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(paint, "paint");
        // The asterisks are laid along path from hOffset, with vOffset applied as for the original
        // text.
        String masked = StringsKt.repeat("*", text.length());
        this.delegate.drawTextOnPath(masked, path, hOffset, vOffset, paint);
    }

    @Override
    public final void drawTextOnPath(char[] text, int index, int count, Path path, float hOffset, float vOffset, Paint paint) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(paint, "paint");
        // index and count are forwarded unchanged and apply to the result of TextMasking.mask, not to the
        // original array.
        this.delegate.drawTextOnPath(TextMasking.mask(text), index, count, path, hOffset, vOffset, paint);
    }

    @Override
    public final void drawTextRun(MeasuredText text, int start, int end, int contextStart, int contextEnd, float x, float y, boolean isRtl, Paint paint) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(paint, "paint");
        // Measured text cannot be rewritten, so its bounds are covered with a black box instead.
        Rect rect = new Rect();
        // getBounds fills rect with the bounds of characters start..end relative to the text
        // origin, so adding x and y moves the box to where the run would have been drawn. For
        // example, bounds (0,-20,50,5) at x=10, y=100 give a box from (10,80) to (60,105).
        text.getBounds(start, end, rect);
        // The caller's paint, context range and isRtl are not used; blackPaint fills the box
        // whatever paint was passed.
        this.delegate.drawRect(rect.left + x, rect.top + y, rect.right + x, rect.bottom + y, blackPaint);
    }

    @Override
    public final void drawTextRun(CharSequence text, int start, int end, int contextStart, int contextEnd, float x, float y, boolean isRtl, Paint paint) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(paint, "paint");
        // contextStart and contextEnd index the masked string, which has the original length, so
        // they stay in range wherever they did before.
        text = StringsKt.repeat("*", text.length());
        this.delegate.drawTextRun(text, start, end, contextStart, contextEnd, x, y, isRtl, paint);
    }

    @Override
    public final void drawTextRun(char[] text, int index, int count, int contextIndex, int contextCount, float x, float y, boolean isRtl, Paint paint) {
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(paint, "paint");
        // index, count, contextIndex and contextCount are passed through as given and apply to the
        // result of TextMasking.mask.
        this.delegate.drawTextRun(TextMasking.mask(text), index, count, contextIndex, contextCount, x, y, isRtl, paint);
    }

    @Override
    public final void drawVertices(VertexMode mode, int vertexCount, float[] verts, int vertOffset, float[] texs, int texOffset, int[] colors, int colorOffset, short[] indices, int indexOffset, int indexCount, Paint paint) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(verts, "verts");
        Intrinsics.checkNotNullParameter(paint, "paint");
        // texs, colors and indices are not checked and may be null; only mode, verts and paint are
        // required.
        this.delegate.drawVertices(mode, vertexCount, verts, vertOffset, texs, texOffset, colors, colorOffset, indices, indexOffset, indexCount, paint);
    }

    @Override
    public final void enableZ() {
        this.delegate.enableZ();
    }

    @Override
    public final boolean getClipBounds(Rect bounds) {
        Intrinsics.checkNotNullParameter(bounds, "bounds");
        // Fills the caller's rect from the delegate's current clip and returns the delegate's
        // answer.
        return this.delegate.getClipBounds(bounds);
    }

    @Override
    public final int getDensity() {
        return this.delegate.getDensity();
    }

    @Override
    public final DrawFilter getDrawFilter() {
        return this.delegate.getDrawFilter();
    }

    @Override
    public final int getHeight() {
        return this.delegate.getHeight();
    }

    @Override
    public final void getMatrix(Matrix ctm) {
        Intrinsics.checkNotNullParameter(ctm, "ctm");
        this.delegate.getMatrix(ctm);
    }

    @Override
    public final int getMaximumBitmapHeight() {
        return this.delegate.getMaximumBitmapHeight();
    }

    @Override
    public final int getMaximumBitmapWidth() {
        return this.delegate.getMaximumBitmapWidth();
    }

    @Override
    public final int getSaveCount() {
        return this.delegate.getSaveCount();
    }

    @Override
    public final int getWidth() {
        return this.delegate.getWidth();
    }

    @Override
    public final boolean isHardwareAccelerated() {
        // Answered here without asking the delegate, so code that checks this sees a
        // non-accelerated canvas whatever the delegate is.
        return false;
    }

    @Override
    public final boolean isOpaque() {
        return this.delegate.isOpaque();
    }

    @Override
    public final boolean quickReject(float left, float top, float right, float bottom) {
        // Rejection uses the delegate's clip and matrix, because those are what the draw calls
        // here act on.
        return this.delegate.quickReject(left, top, right, bottom);
    }

    @Override
    public final boolean quickReject(float left, float top, float right, float bottom, EdgeType type) {
        Intrinsics.checkNotNullParameter(type, "type");
        return this.delegate.quickReject(left, top, right, bottom, type);
    }

    @Override
    public final boolean quickReject(Path path) {
        Intrinsics.checkNotNullParameter(path, "path");
        return this.delegate.quickReject(path);
    }

    @Override
    public final boolean quickReject(Path path, EdgeType type) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(type, "type");
        return this.delegate.quickReject(path, type);
    }

    @Override
    public final boolean quickReject(RectF rect) {
        Intrinsics.checkNotNullParameter(rect, "rect");
        return this.delegate.quickReject(rect);
    }

    @Override
    public final boolean quickReject(RectF rect, EdgeType type) {
        Intrinsics.checkNotNullParameter(rect, "rect");
        Intrinsics.checkNotNullParameter(type, "type");
        return this.delegate.quickReject(rect, type);
    }

    @Override
    public final void restore() {
        // Saves and restores pair up on the delegate's stack. Restoring with nothing saved is left
        // to the delegate to handle.
        this.delegate.restore();
    }

    @Override
    public final void restoreToCount(int saveCount) {
        this.delegate.restoreToCount(saveCount);
    }

    @Override
    public final void rotate(float degrees) {
        this.delegate.rotate(degrees);
    }

    @Override
    public final int save() {
        // The returned count comes from the delegate's stack. Passing it back to restoreToCount on
        // this wrapper unwinds that same stack.
        return this.delegate.save();
    }

    @Override
    public final int saveLayer(float left, float top, float right, float bottom, Paint paint) {
        return this.delegate.saveLayer(left, top, right, bottom, paint);
    }

    @Override
    public final int saveLayer(float left, float top, float right, float bottom, Paint paint, int saveFlags) {
        return this.delegate.saveLayer(left, top, right, bottom, paint, saveFlags);
    }

    @Override
    public final int saveLayer(RectF bounds, Paint paint) {
        return this.delegate.saveLayer(bounds, paint);
    }

    @Override
    public final int saveLayer(RectF bounds, Paint paint, int saveFlags) {
        return this.delegate.saveLayer(bounds, paint, saveFlags);
    }

    @Override
    public final int saveLayerAlpha(float left, float top, float right, float bottom, int alpha) {
        return this.delegate.saveLayerAlpha(left, top, right, bottom, alpha);
    }

    @Override
    public final int saveLayerAlpha(float left, float top, float right, float bottom, int alpha, int saveFlags) {
        return this.delegate.saveLayerAlpha(left, top, right, bottom, alpha, saveFlags);
    }

    @Override
    public final int saveLayerAlpha(RectF bounds, int alpha) {
        return this.delegate.saveLayerAlpha(bounds, alpha);
    }

    @Override
    public final int saveLayerAlpha(RectF bounds, int alpha, int saveFlags) {
        return this.delegate.saveLayerAlpha(bounds, alpha, saveFlags);
    }

    @Override
    public final void scale(float sx, float sy) {
        this.delegate.scale(sx, sy);
    }

    @Override
    public final void setBitmap(Bitmap bitmap) {
        // Retargets the delegate's bitmap; this wrapper keeps forwarding to the same delegate
        // object.
        this.delegate.setBitmap(bitmap);
    }

    @Override
    public final void setDensity(int density) {
        this.delegate.setDensity(density);
    }

    @Override
    public final void setDrawFilter(DrawFilter drawFilter) {
        this.delegate.setDrawFilter(drawFilter);
    }

    @Override
    public final void setMatrix(Matrix matrix) {
        // Replaces the delegate's matrix outright, unlike concat, which multiplies onto it.
        this.delegate.setMatrix(matrix);
    }

    @Override
    public final void skew(float sx, float sy) {
        this.delegate.skew(sx, sy);
    }

    @Override
    public final void translate(float dx, float dy) {
        this.delegate.translate(dx, dy);
    }

    static {
        // Runs once at class load. Because the paint is shared, changing its colour or style would
        // change the boxes drawn by every instance.
        blackPaint = new Paint();
        // -16777216 is 0xFF000000 as a signed ARGB int: full alpha with zero red, green and blue,
        // which is opaque black. The default fill style makes drawRect paint the whole box.
        blackPaint.setColor(-16777216);
    }

    /**
     * delegate is not null-checked. A null delegate fails at its first forwarded call, not here.
     * The Canvas created by the implicit super() call is not what the overrides read.
     */
    public ForwardingCanvas(Canvas delegate) {
        this.delegate = delegate;
    }
}

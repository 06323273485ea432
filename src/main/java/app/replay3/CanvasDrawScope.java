package app.replay3;

import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.util.InlineClassHelperKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Draws onto canvasContext.canvas with two paints kept across calls, one for fill and one for
 * stroke. Each paint setter runs only when the new value differs from the current one.
 */
public final class CanvasDrawScope implements androidx.compose.ui.graphics.drawscope.DrawScope, androidx.compose.ui.graphics.drawscope.ContentDrawScope {
    public final DrawParams canvasContext;
    public final ComposeDrawScope drawContext;
    /**
     * Created lazily and shared by every draw call, so settings persist between calls. Each call
     * must reset every property it relies on.
     */
    public androidx.compose.ui.graphics.Paint fillPaint;
    public androidx.compose.ui.graphics.Paint strokePaint;

    public CanvasDrawScope(DrawParams drawParams) {
        this.canvasContext = drawParams;
        this.drawContext = new ComposeDrawScope(this);
    }

    // Returns the shared fill or stroke paint, updating the stroke settings from the given style.
    public final androidx.compose.ui.graphics.Paint selectPaint(androidx.compose.ui.graphics.drawscope.DrawStyle style) {
        if (Intrinsics.areEqual(style, androidx.compose.ui.graphics.drawscope.Fill.INSTANCE)) {
            if (this.fillPaint == null) {
                androidx.compose.ui.graphics.Paint newPaint = androidx.compose.ui.graphics.SkiaBackedPaint_skikoKt.Paint();
                newPaint.setStyle_k9PVt8s(0);
                this.fillPaint = newPaint;
            }
            return this.fillPaint;
        }
        if (style instanceof androidx.compose.ui.graphics.drawscope.Stroke) {
            if (this.strokePaint == null) {
                androidx.compose.ui.graphics.Paint newPaint = androidx.compose.ui.graphics.SkiaBackedPaint_skikoKt.Paint();
                newPaint.setStyle_k9PVt8s(1);
                this.strokePaint = newPaint;
            }
            androidx.compose.ui.graphics.Paint paint = this.strokePaint;
            float currentWidth = paint.getStrokeWidth();
            androidx.compose.ui.graphics.drawscope.Stroke stroke = (androidx.compose.ui.graphics.drawscope.Stroke) style;
            float width = stroke.getWidth();
            // Compared first so unchanged width, cap, miter and join cause no setter call.
            if (currentWidth != width) {
                paint.setStrokeWidth(width);
            }
            int currentCap = paint.getStrokeCap_KaPHkGw();
            int cap = stroke.getCap_KaPHkGw();
            if (currentCap != cap) {
                paint.setStrokeCap_BeK7IIE(cap);
            }
            float currentMiter = paint.getStrokeMiterLimit();
            float miter = stroke.getMiter();
            if (currentMiter != miter) {
                paint.setStrokeMiterLimit(miter);
            }
            int currentJoin = paint.getStrokeJoin_LxFBmk8();
            int join = stroke.getJoin_LxFBmk8();
            if (currentJoin != join) {
                paint.setStrokeJoin_Ww9F2mQ(join);
            }
            if (!Intrinsics.areEqual(null, null)) {
                paint.setPathEffect(null);
            }
            return paint;
        }
        throw new kotlin.NoWhenBranchMatchedException();
    }

    @Override
    public final void drawRect_AsUm42w(androidx.compose.ui.graphics.Brush brush, long topLeft, long size, float alpha, androidx.compose.ui.graphics.drawscope.DrawStyle style, androidx.compose.ui.graphics.ColorFilter colorFilter, int blendMode) {
        Intrinsics.checkNotNullParameter(brush, "brush");
        Intrinsics.checkNotNullParameter(style, "style");
        Canvas canvas = this.canvasContext.canvas;
        float left = InlineClassHelperKt.unpackFloat1(topLeft);
        float top = InlineClassHelperKt.unpackFloat2(topLeft);
        float right = InlineClassHelperKt.unpackFloat1(size) + InlineClassHelperKt.unpackFloat1(topLeft);
        float bottom = InlineClassHelperKt.unpackFloat2(size) + InlineClassHelperKt.unpackFloat2(topLeft);
        canvas.drawRect(left, top, right, bottom, buildPaint(brush, style, alpha, colorFilter, blendMode, 1));
    }

    @Override
    public final void drawImage_AZ2fEMs(androidx.compose.ui.graphics.ImageBitmap image, long srcOffset, long srcSize, long dstOffset, long dstSize, float alpha, androidx.compose.ui.graphics.drawscope.DrawStyle style, androidx.compose.ui.graphics.ColorFilter colorFilter, int blendMode, int filterQuality) {
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(style, "style");
        // A null brush makes buildPaint reset color to black and apply alpha directly. This is the
        // only draw that passes its own filterQuality; the others pass 1.
        this.canvasContext.canvas.drawImageRect_HPBpro0(image, srcOffset, srcSize, dstOffset, dstSize, buildPaint(null, style, alpha, colorFilter, blendMode, filterQuality));
    }

    @Override
    public final void drawCircle_VaOC9Bg(long color, float radius, long center, float alpha, androidx.compose.ui.graphics.drawscope.DrawStyle style, androidx.compose.ui.graphics.ColorFilter colorFilter, int blendMode) {
        Intrinsics.checkNotNullParameter(style, "style");
        this.canvasContext.canvas.drawCircle_9KIMszo(center, radius, obtainPaint(this, color, style, alpha, colorFilter, blendMode));
    }

    @Override
    public final void drawImage_gbVJVH8(androidx.compose.ui.graphics.ImageBitmap image, long topLeft, float alpha, androidx.compose.ui.graphics.drawscope.DrawStyle style, androidx.compose.ui.graphics.ColorFilter colorFilter, int blendMode) {
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(style, "style");
        this.canvasContext.canvas.drawImage_d_4ec7I(image, topLeft, buildPaint(null, style, alpha, colorFilter, blendMode, 1));
    }

    @Override
    public final void drawPath_LG529CI(androidx.compose.ui.graphics.Path path, long color, float alpha, androidx.compose.ui.graphics.drawscope.DrawStyle style, androidx.compose.ui.graphics.ColorFilter colorFilter, int blendMode) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(style, "style");
        this.canvasContext.canvas.drawPath(path, obtainPaint(this, color, style, alpha, colorFilter, blendMode));
    }

    @Override
    public final void drawRect_n_J9OG0(long color, long topLeft, long size, float alpha, androidx.compose.ui.graphics.drawscope.DrawStyle style, androidx.compose.ui.graphics.ColorFilter colorFilter, int blendMode) {
        Intrinsics.checkNotNullParameter(style, "style");
        Canvas canvas = this.canvasContext.canvas;
        float left = InlineClassHelperKt.unpackFloat1(topLeft);
        float top = InlineClassHelperKt.unpackFloat2(topLeft);
        float right = InlineClassHelperKt.unpackFloat1(size) + InlineClassHelperKt.unpackFloat1(topLeft);
        float bottom = InlineClassHelperKt.unpackFloat2(size) + InlineClassHelperKt.unpackFloat2(topLeft);
        canvas.drawRect(left, top, right, bottom, obtainPaint(this, color, style, alpha, colorFilter, blendMode));
    }

    @Override
    public final void drawLine_NGM6Ib0(long color, long start, long end, float strokeWidth, int cap, float alpha, androidx.compose.ui.graphics.ColorFilter colorFilter, int blendMode) {
        Canvas canvas = this.canvasContext.canvas;
        if (this.strokePaint == null) {
            androidx.compose.ui.graphics.Paint newPaint = androidx.compose.ui.graphics.SkiaBackedPaint_skikoKt.Paint();
            newPaint.setStyle_k9PVt8s(1);
            this.strokePaint = newPaint;
        }
        androidx.compose.ui.graphics.Paint paint = this.strokePaint;
        // Scales the color's own alpha: alpha 0.8 drawn at 0.5 becomes 0.4. Skipped at 1.0.
        if (alpha != 1.0f) {
            color = ui.ComposeJava.copyColor(color, androidx.compose.ui.graphics.Color.getAlpha_impl(color) * alpha);
        }
        if (!ui.ComposeJava.colorEquals(paint.getColor_0d7_KjU(), color)) {
            paint.setColor_8_81llA(color);
        }
        // Clears the shader, which a brush draw on this shared paint may have left set.
        if (paint.getShader() != null) {
            paint.setShader(null);
        }
        if (!Intrinsics.areEqual(paint.getColorFilter(), colorFilter)) {
            paint.setColorFilter(colorFilter);
        }
        if (paint.getBlendMode_0nO6VwU() != blendMode) {
            paint.setBlendMode_s9anfk8(blendMode);
        }
        if (paint.getStrokeWidth() != strokeWidth) {
            paint.setStrokeWidth(strokeWidth);
        }
        if (paint.getStrokeMiterLimit() != 4.0f) {
            paint.setStrokeMiterLimit(4.0f);
        }
        if (paint.getStrokeCap_KaPHkGw() != cap) {
            paint.setStrokeCap_BeK7IIE(cap);
        }
        if (paint.getStrokeJoin_LxFBmk8() != 0) {
            paint.setStrokeJoin_Ww9F2mQ(0);
        }
        if (!Intrinsics.areEqual(null, null)) {
            paint.setPathEffect(null);
        }
        if (paint.getFilterQuality_f_v9h1I() != 1) {
            paint.setFilterQuality_vDHp3xo(1);
        }
        canvas.drawLine_Wko1d7g(start, end, paint);
    }

    @Override
    public final void drawPath_GBMwjPU(androidx.compose.ui.graphics.Path path, androidx.compose.ui.graphics.Brush brush, float alpha, androidx.compose.ui.graphics.drawscope.DrawStyle style, androidx.compose.ui.graphics.ColorFilter colorFilter, int blendMode) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(brush, "brush");
        Intrinsics.checkNotNullParameter(style, "style");
        this.canvasContext.canvas.drawPath(path, buildPaint(brush, style, alpha, colorFilter, blendMode, 1));
    }

    @Override
    public final void drawRoundRect_ZuiqVtQ(androidx.compose.ui.graphics.Brush brush, long topLeft, long size, long cornerRadius, float alpha, androidx.compose.ui.graphics.drawscope.DrawStyle style, androidx.compose.ui.graphics.ColorFilter colorFilter, int blendMode) {
        Intrinsics.checkNotNullParameter(brush, "brush");
        Intrinsics.checkNotNullParameter(style, "style");
        Canvas canvas = this.canvasContext.canvas;
        float left = InlineClassHelperKt.unpackFloat1(topLeft);
        float top = InlineClassHelperKt.unpackFloat2(topLeft);
        float right = InlineClassHelperKt.unpackFloat1(size) + InlineClassHelperKt.unpackFloat1(topLeft);
        float bottom = InlineClassHelperKt.unpackFloat2(size) + InlineClassHelperKt.unpackFloat2(topLeft);
        float radiusX = InlineClassHelperKt.unpackFloat1(cornerRadius);
        float radiusY = InlineClassHelperKt.unpackFloat2(cornerRadius);
        androidx.compose.ui.graphics.Paint paint = buildPaint(brush, style, alpha, colorFilter, blendMode, 1);
        canvas.drawRoundRect(left, top, right, bottom, radiusX, radiusY, paint);
    }

    @Override
    public final void drawContent() {
    }

    @Override
    public final float getFontScale() {
        return this.canvasContext.density.getFontScale();
    }

    @Override
    public final float getDensity() {
        return this.canvasContext.density.getDensity();
    }

    @Override
    public final androidx.compose.ui.unit.LayoutDirection getLayoutDirection() {
        return this.canvasContext.layoutDirection;
    }

    @Override
    public final void drawLine_1RTmtNc(androidx.compose.ui.graphics.Brush brush, long start, long end, float strokeWidth, int cap, float alpha, androidx.compose.ui.graphics.ColorFilter colorFilter, int blendMode) {
        Intrinsics.checkNotNullParameter(brush, "brush");
        Canvas canvas = this.canvasContext.canvas;
        if (this.strokePaint == null) {
            androidx.compose.ui.graphics.Paint newPaint = androidx.compose.ui.graphics.SkiaBackedPaint_skikoKt.Paint();
            newPaint.setStyle_k9PVt8s(1);
            this.strokePaint = newPaint;
        }
        androidx.compose.ui.graphics.Paint paint = this.strokePaint;
        brush.applyTo_Pq9zytI(getSize_NH_jbRc(), paint, alpha);
        if (!Intrinsics.areEqual(paint.getColorFilter(), colorFilter)) {
            paint.setColorFilter(colorFilter);
        }
        if (paint.getBlendMode_0nO6VwU() != blendMode) {
            paint.setBlendMode_s9anfk8(blendMode);
        }
        if (paint.getStrokeWidth() != strokeWidth) {
            paint.setStrokeWidth(strokeWidth);
        }
        if (paint.getStrokeMiterLimit() != 4.0f) {
            paint.setStrokeMiterLimit(4.0f);
        }
        if (paint.getStrokeCap_KaPHkGw() != cap) {
            paint.setStrokeCap_BeK7IIE(cap);
        }
        if (paint.getStrokeJoin_LxFBmk8() != 0) {
            paint.setStrokeJoin_Ww9F2mQ(0);
        }
        if (!Intrinsics.areEqual(null, null)) {
            paint.setPathEffect(null);
        }
        if (paint.getFilterQuality_f_v9h1I() != 1) {
            paint.setFilterQuality_vDHp3xo(1);
        }
        canvas.drawLine_Wko1d7g(start, end, paint);
    }

    @Override
    public final void drawRoundRect_u_Aw5IA(long color, long topLeft, long size, long cornerRadius, androidx.compose.ui.graphics.drawscope.DrawStyle style, float alpha, androidx.compose.ui.graphics.ColorFilter colorFilter, int blendMode) {
        Intrinsics.checkNotNullParameter(style, "style");
        Canvas canvas = this.canvasContext.canvas;
        float left = InlineClassHelperKt.unpackFloat1(topLeft);
        float top = InlineClassHelperKt.unpackFloat2(topLeft);
        float right = InlineClassHelperKt.unpackFloat1(size) + InlineClassHelperKt.unpackFloat1(topLeft);
        float bottom = InlineClassHelperKt.unpackFloat2(size) + InlineClassHelperKt.unpackFloat2(topLeft);
        float radiusX = InlineClassHelperKt.unpackFloat1(cornerRadius);
        float radiusY = InlineClassHelperKt.unpackFloat2(cornerRadius);
        androidx.compose.ui.graphics.Paint paint = obtainPaint(this, color, style, alpha, colorFilter, blendMode);
        canvas.drawRoundRect(left, top, right, bottom, radiusX, radiusY, paint);
    }

    @Override
    public final void drawArc_yD3GUKo(long color, float startAngle, float sweepAngle, boolean useCenter, long topLeft, long size, float alpha, androidx.compose.ui.graphics.drawscope.DrawStyle style, androidx.compose.ui.graphics.ColorFilter colorFilter, int blendMode) {
        Intrinsics.checkNotNullParameter(style, "style");
        Canvas canvas = this.canvasContext.canvas;
        float left = InlineClassHelperKt.unpackFloat1(topLeft);
        float top = InlineClassHelperKt.unpackFloat2(topLeft);
        float right = InlineClassHelperKt.unpackFloat1(size) + InlineClassHelperKt.unpackFloat1(topLeft);
        float bottom = InlineClassHelperKt.unpackFloat2(size) + InlineClassHelperKt.unpackFloat2(topLeft);
        androidx.compose.ui.graphics.Paint paint = obtainPaint(this, color, style, alpha, colorFilter, blendMode);
        canvas.drawArc(left, top, right, bottom, startAngle, sweepAngle, useCenter, paint);
    }

    @Override
    public final androidx.compose.ui.graphics.drawscope.DrawContext getDrawContext() {
        return this.drawContext;
    }

    // Prepares the paint for a solid color draw.
    public static androidx.compose.ui.graphics.Paint obtainPaint(CanvasDrawScope scope, long color, androidx.compose.ui.graphics.drawscope.DrawStyle style, float alpha, androidx.compose.ui.graphics.ColorFilter colorFilter, int blendMode) {
        androidx.compose.ui.graphics.Paint paint = scope.selectPaint(style);
        if (alpha != 1.0f) {
            color = ui.ComposeJava.copyColor(color, androidx.compose.ui.graphics.Color.getAlpha_impl(color) * alpha);
        }
        androidx.compose.ui.graphics.Paint androidPaint = (androidx.compose.ui.graphics.Paint) paint;
        if (!ui.ComposeJava.colorEquals(androidPaint.getColor_0d7_KjU(), color)) {
            androidPaint.setColor_8_81llA(color);
        }
        if (androidPaint.getShader() != null) {
            androidPaint.setShader(null);
        }
        if (!Intrinsics.areEqual(androidPaint.getColorFilter(), colorFilter)) {
            androidPaint.setColorFilter(colorFilter);
        }
        if (!(androidPaint.getBlendMode_0nO6VwU() == blendMode)) {
            androidPaint.setBlendMode_s9anfk8(blendMode);
        }
        // Resets filter quality to 1, since an image draw may have left another value.
        if (!(androidPaint.getFilterQuality_f_v9h1I() == 1)) {
            androidPaint.setFilterQuality_vDHp3xo(1);
        }
        return paint;
    }

    // Prepares the paint for a brush draw, or for an image draw when no brush is given.
    public final androidx.compose.ui.graphics.Paint buildPaint(androidx.compose.ui.graphics.Brush brush, androidx.compose.ui.graphics.drawscope.DrawStyle style, float alpha, androidx.compose.ui.graphics.ColorFilter colorFilter, int blendMode, int filterQuality) {
        androidx.compose.ui.graphics.Paint paint = selectPaint(style);
        if (brush != null) {
            brush.applyTo_Pq9zytI(getSize_NH_jbRc(), paint, alpha);
        } else {
            androidx.compose.ui.graphics.Paint androidPaint = (androidx.compose.ui.graphics.Paint) paint;
            if (androidPaint.getShader() != null) {
                androidPaint.setShader(null);
            }
            long currentColor = androidPaint.getColor_0d7_KjU();
            long black = androidx.compose.ui.graphics.ColorKt.Color(0xFF000000L);
            if (!ui.ComposeJava.colorEquals(currentColor, black)) {
                androidPaint.setColor_8_81llA(black);
            }
            // Current alpha byte divided by 255: 255 gives 1.0, 128 about 0.502. The exact float
            // compare means near-equal values still trigger a set.
            if (androidPaint.asFrameworkPaint().getAlpha() / 255.0f != alpha) {
                androidPaint.setAlpha(alpha);
            }
        }
        androidx.compose.ui.graphics.Paint androidPaint2 = (androidx.compose.ui.graphics.Paint) paint;
        if (!Intrinsics.areEqual(androidPaint2.getColorFilter(), colorFilter)) {
            androidPaint2.setColorFilter(colorFilter);
        }
        if (!(androidPaint2.getBlendMode_0nO6VwU() == blendMode)) {
            androidPaint2.setBlendMode_s9anfk8(blendMode);
        }
        if (!(androidPaint2.getFilterQuality_f_v9h1I() == filterQuality)) {
            androidPaint2.setFilterQuality_vDHp3xo(filterQuality);
        }
        return paint;
    }
}

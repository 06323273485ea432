package app.replay3;

import androidx.compose.ui.graphics.Canvas;
import kotlin.jvm.internal.Intrinsics;

/**
 * Draws onto canvasContext.canvas with two paints kept across calls, one for fill and one for
 * stroke. Each paint setter runs only when the new value differs from the current one.
 */
public final class CanvasDrawScope implements androidx.compose.ui.graphics.drawscope.DrawScope, r1.e_2 {
    public final DrawParams canvasContext;
    public final ComposeDrawScope drawContext;
    /**
     * Created lazily and shared by every draw call, so settings persist between calls. Each call
     * must reset every property it relies on.
     */
    public p1.i_2 fillPaint;
    public p1.i_2 strokePaint;

    public CanvasDrawScope(DrawParams drawParams) {
        this.canvasContext = drawParams;
        this.drawContext = new ComposeDrawScope(this);
    }

    // Returns the shared fill or stroke paint, updating the stroke settings from the given style.
    public final androidx.compose.ui.graphics.Paint selectPaint(androidx.compose.ui.graphics.drawscope.DrawStyle style) {
        if (Intrinsics.areEqual(style, r1.j_2.a)) {
            if (this.fillPaint == null) {
                p1.i_2 newPaint = androidx.compose.ui.graphics.a.g();
                newPaint.r(0);
                this.fillPaint = newPaint;
            }
            return this.fillPaint;
        }
        if (style instanceof androidx.compose.ui.graphics.drawscope.Stroke) {
            if (this.strokePaint == null) {
                p1.i_2 newPaint = androidx.compose.ui.graphics.a.g();
                newPaint.r(1);
                this.strokePaint = newPaint;
            }
            p1.i_2 paint = this.strokePaint;
            float currentWidth = paint.f();
            androidx.compose.ui.graphics.drawscope.Stroke stroke = (androidx.compose.ui.graphics.drawscope.Stroke) style;
            float width = stroke.a;
            // Compared first so unchanged width, cap, miter and join cause no setter call.
            if (currentWidth != width) {
                paint.q(width);
            }
            int currentCap = paint.c();
            int cap = stroke.c;
            if (currentCap != cap) {
                paint.n(cap);
            }
            float currentMiter = paint.e();
            float miter = stroke.b;
            if (currentMiter != miter) {
                paint.p(miter);
            }
            int currentJoin = paint.d();
            int join = stroke.d;
            if (currentJoin != join) {
                paint.o(join);
            }
            if (!Intrinsics.areEqual(null, null)) {
                paint.l();
            }
            return paint;
        }
        throw new androidx.fragment.app.x_2(8);
    }

    @Override
    public final void b0(androidx.compose.ui.graphics.Brush brush, long topLeft, long size, float alpha, androidx.compose.ui.graphics.drawscope.DrawStyle style, androidx.compose.ui.graphics.ColorFilter colorFilter, int blendMode) {
        Intrinsics.checkNotNullParameter(brush, "brush");
        Intrinsics.checkNotNullParameter(style, "style");
        Canvas canvas = this.canvasContext.canvas;
        float left = o1.c_2.d(topLeft);
        float top = o1.c_2.e(topLeft);
        float right = o1.f_2.d(size) + o1.c_2.d(topLeft);
        float bottom = o1.f_2.b(size) + o1.c_2.e(topLeft);
        canvas.drawRect(left, top, right, bottom, buildPaint(brush, style, alpha, colorFilter, blendMode, 1));
    }

    @Override
    public final void B(androidx.compose.ui.graphics.ImageBitmap image, long srcOffset, long srcSize, long dstOffset, long dstSize, float alpha, androidx.compose.ui.graphics.drawscope.DrawStyle style, androidx.compose.ui.graphics.ColorFilter colorFilter, int blendMode, int filterQuality) {
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(style, "style");
        // A null brush makes buildPaint reset color to black and apply alpha directly. This is the
        // only draw that passes its own filterQuality; the others pass 1.
        this.canvasContext.canvas.drawImageRect_HPBpro0(image, srcOffset, srcSize, dstOffset, dstSize, buildPaint(null, style, alpha, colorFilter, blendMode, filterQuality));
    }

    @Override
    public final void P(long color, float radius, long center, float alpha, androidx.compose.ui.graphics.drawscope.DrawStyle style, androidx.compose.ui.graphics.ColorFilter colorFilter, int blendMode) {
        Intrinsics.checkNotNullParameter(style, "style");
        this.canvasContext.canvas.drawCircle_9KIMszo(center, radius, obtainPaint(this, color, style, alpha, colorFilter, blendMode));
    }

    @Override
    public final void E(androidx.compose.ui.graphics.ImageBitmap image, long topLeft, float alpha, androidx.compose.ui.graphics.drawscope.DrawStyle style, androidx.compose.ui.graphics.ColorFilter colorFilter, int blendMode) {
        Intrinsics.checkNotNullParameter(image, "image");
        Intrinsics.checkNotNullParameter(style, "style");
        this.canvasContext.canvas.drawImage_d_4ec7I(image, topLeft, buildPaint(null, style, alpha, colorFilter, blendMode, 1));
    }

    @Override
    public final void D(androidx.compose.ui.graphics.Path path, long color, float alpha, androidx.compose.ui.graphics.drawscope.DrawStyle style, androidx.compose.ui.graphics.ColorFilter colorFilter, int blendMode) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(style, "style");
        this.canvasContext.canvas.drawPath(path, obtainPaint(this, color, style, alpha, colorFilter, blendMode));
    }

    @Override
    public final void V(long color, long topLeft, long size, float alpha, androidx.compose.ui.graphics.drawscope.DrawStyle style, androidx.compose.ui.graphics.ColorFilter colorFilter, int blendMode) {
        Intrinsics.checkNotNullParameter(style, "style");
        Canvas canvas = this.canvasContext.canvas;
        float left = o1.c_2.d(topLeft);
        float top = o1.c_2.e(topLeft);
        float right = o1.f_2.d(size) + o1.c_2.d(topLeft);
        float bottom = o1.f_2.b(size) + o1.c_2.e(topLeft);
        canvas.drawRect(left, top, right, bottom, obtainPaint(this, color, style, alpha, colorFilter, blendMode));
    }

    @Override
    public final void W(long color, long start, long end, float strokeWidth, int cap, float alpha, androidx.compose.ui.graphics.ColorFilter colorFilter, int blendMode) {
        Canvas canvas = this.canvasContext.canvas;
        if (this.strokePaint == null) {
            p1.i_2 newPaint = androidx.compose.ui.graphics.a.g();
            newPaint.r(1);
            this.strokePaint = newPaint;
        }
        p1.i_2 paint = this.strokePaint;
        // Scales the color's own alpha: alpha 0.8 drawn at 0.5 becomes 0.4. Skipped at 1.0.
        if (alpha != 1.0f) {
            color = p1.v_2.b(color, p1.v_2.d(color) * alpha);
        }
        if (!p1.v_2.c(paint.a(), color)) {
            paint.i(color);
        }
        // Clears c, which a brush draw on this shared paint may have left set.
        if (paint.c != null) {
            paint.m(null);
        }
        if (!Intrinsics.areEqual(paint.d, colorFilter)) {
            paint.j(colorFilter);
        }
        if (paint.b != blendMode) {
            paint.h(blendMode);
        }
        if (paint.f() != strokeWidth) {
            paint.q(strokeWidth);
        }
        if (paint.e() != 4.0f) {
            paint.p(4.0f);
        }
        if (paint.c() != cap) {
            paint.n(cap);
        }
        if (paint.d() != 0) {
            paint.o(0);
        }
        if (!Intrinsics.areEqual(null, null)) {
            paint.l();
        }
        if (paint.b() != 1) {
            paint.k(1);
        }
        canvas.drawLine_Wko1d7g(start, end, paint);
    }

    @Override
    public final void A(androidx.compose.ui.graphics.Path path, androidx.compose.ui.graphics.Brush brush, float alpha, androidx.compose.ui.graphics.drawscope.DrawStyle style, androidx.compose.ui.graphics.ColorFilter colorFilter, int blendMode) {
        Intrinsics.checkNotNullParameter(path, "path");
        Intrinsics.checkNotNullParameter(brush, "brush");
        Intrinsics.checkNotNullParameter(style, "style");
        this.canvasContext.canvas.drawPath(path, buildPaint(brush, style, alpha, colorFilter, blendMode, 1));
    }

    @Override
    public final void f0(androidx.compose.ui.graphics.Brush brush, long topLeft, long size, long cornerRadius, float alpha, androidx.compose.ui.graphics.drawscope.DrawStyle style, androidx.compose.ui.graphics.ColorFilter colorFilter, int blendMode) {
        Intrinsics.checkNotNullParameter(brush, "brush");
        Intrinsics.checkNotNullParameter(style, "style");
        Canvas canvas = this.canvasContext.canvas;
        float left = o1.c_2.d(topLeft);
        float top = o1.c_2.e(topLeft);
        float right = o1.f_2.d(size) + o1.c_2.d(topLeft);
        float bottom = o1.f_2.b(size) + o1.c_2.e(topLeft);
        float radiusX = o1.a.b(cornerRadius);
        float radiusY = o1.a.c(cornerRadius);
        androidx.compose.ui.graphics.Paint paint = buildPaint(brush, style, alpha, colorFilter, blendMode, 1);
        canvas.drawRoundRect(left, top, right, bottom, radiusX, radiusY, paint);
    }

    @Override
    public final void k0() {
    }

    @Override
    public final float S() {
        return this.canvasContext.density.S();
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
    public final void j(androidx.compose.ui.graphics.Brush brush, long start, long end, float strokeWidth, int cap, float alpha, androidx.compose.ui.graphics.ColorFilter colorFilter, int blendMode) {
        Intrinsics.checkNotNullParameter(brush, "brush");
        Canvas canvas = this.canvasContext.canvas;
        if (this.strokePaint == null) {
            p1.i_2 newPaint = androidx.compose.ui.graphics.a.g();
            newPaint.r(1);
            this.strokePaint = newPaint;
        }
        p1.i_2 paint = this.strokePaint;
        brush.a(getSize_NH_jbRc(), alpha, paint);
        if (!Intrinsics.areEqual(paint.d, colorFilter)) {
            paint.j(colorFilter);
        }
        if (paint.b != blendMode) {
            paint.h(blendMode);
        }
        if (paint.f() != strokeWidth) {
            paint.q(strokeWidth);
        }
        if (paint.e() != 4.0f) {
            paint.p(4.0f);
        }
        if (paint.c() != cap) {
            paint.n(cap);
        }
        if (paint.d() != 0) {
            paint.o(0);
        }
        if (!Intrinsics.areEqual(null, null)) {
            paint.l();
        }
        if (paint.b() != 1) {
            paint.k(1);
        }
        canvas.drawLine_Wko1d7g(start, end, paint);
    }

    @Override
    public final void k(long color, long topLeft, long size, long cornerRadius, androidx.compose.ui.graphics.drawscope.DrawStyle style, float alpha, androidx.compose.ui.graphics.ColorFilter colorFilter, int blendMode) {
        Intrinsics.checkNotNullParameter(style, "style");
        Canvas canvas = this.canvasContext.canvas;
        float left = o1.c_2.d(topLeft);
        float top = o1.c_2.e(topLeft);
        float right = o1.f_2.d(size) + o1.c_2.d(topLeft);
        float bottom = o1.f_2.b(size) + o1.c_2.e(topLeft);
        float radiusX = o1.a.b(cornerRadius);
        float radiusY = o1.a.c(cornerRadius);
        androidx.compose.ui.graphics.Paint paint = obtainPaint(this, color, style, alpha, colorFilter, blendMode);
        canvas.drawRoundRect(left, top, right, bottom, radiusX, radiusY, paint);
    }

    @Override
    public final void s(long color, float startAngle, float sweepAngle, boolean useCenter, long topLeft, long size, float alpha, androidx.compose.ui.graphics.drawscope.DrawStyle style, androidx.compose.ui.graphics.ColorFilter colorFilter, int blendMode) {
        Intrinsics.checkNotNullParameter(style, "style");
        Canvas canvas = this.canvasContext.canvas;
        float left = o1.c_2.d(topLeft);
        float top = o1.c_2.e(topLeft);
        float right = o1.f_2.d(size) + o1.c_2.d(topLeft);
        float bottom = o1.f_2.b(size) + o1.c_2.e(topLeft);
        androidx.compose.ui.graphics.Paint paint = obtainPaint(this, color, style, alpha, colorFilter, blendMode);
        canvas.drawArc(left, top, right, bottom, startAngle, sweepAngle, useCenter, paint);
    }

    @Override
    public final r1.f_2 Y() {
        return this.drawContext;
    }

    // Prepares the paint for a solid color draw.
    public static androidx.compose.ui.graphics.Paint obtainPaint(CanvasDrawScope scope, long color, androidx.compose.ui.graphics.drawscope.DrawStyle style, float alpha, androidx.compose.ui.graphics.ColorFilter colorFilter, int blendMode) {
        androidx.compose.ui.graphics.Paint paint = scope.selectPaint(style);
        if (alpha != 1.0f) {
            color = p1.v_2.b(color, p1.v_2.d(color) * alpha);
        }
        p1.i_2 androidPaint = (p1.i_2) paint;
        if (!p1.v_2.c(androidPaint.a(), color)) {
            androidPaint.i(color);
        }
        if (androidPaint.c != null) {
            androidPaint.m(null);
        }
        if (!Intrinsics.areEqual(androidPaint.d, colorFilter)) {
            androidPaint.j(colorFilter);
        }
        if (!(androidPaint.b == blendMode)) {
            androidPaint.h(blendMode);
        }
        // Resets filter quality to 1, since an image draw may have left another value.
        if (!(androidPaint.b() == 1)) {
            androidPaint.k(1);
        }
        return paint;
    }

    // Prepares the paint for a brush draw, or for an image draw when no brush is given.
    public final androidx.compose.ui.graphics.Paint buildPaint(androidx.compose.ui.graphics.Brush brush, androidx.compose.ui.graphics.drawscope.DrawStyle style, float alpha, androidx.compose.ui.graphics.ColorFilter colorFilter, int blendMode, int filterQuality) {
        androidx.compose.ui.graphics.Paint paint = selectPaint(style);
        if (brush != null) {
            brush.a(getSize_NH_jbRc(), alpha, paint);
        } else {
            p1.i_2 androidPaint = (p1.i_2) paint;
            if (androidPaint.c != null) {
                androidPaint.m(null);
            }
            long currentColor = androidPaint.a();
            long black = p1.v_2.b;
            if (!p1.v_2.c(currentColor, black)) {
                androidPaint.i(black);
            }
            // Current alpha byte divided by 255: 255 gives 1.0, 128 about 0.502. The exact float
            // compare means near-equal values still trigger a set.
            if (androidPaint.a_2.getAlpha() / 255.0f != alpha) {
                androidPaint.g(alpha);
            }
        }
        p1.i_2 androidPaint2 = (p1.i_2) paint;
        if (!Intrinsics.areEqual(androidPaint2.d, colorFilter)) {
            androidPaint2.j(colorFilter);
        }
        if (!(androidPaint2.b == blendMode)) {
            androidPaint2.h(blendMode);
        }
        if (!(androidPaint2.b() == filterQuality)) {
            androidPaint2.k(filterQuality);
        }
        return paint;
    }
}

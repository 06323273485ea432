package app.replay3;

import androidx.compose.ui.graphics.Canvas;
import kotlin.jvm.internal.Intrinsics;

/**
 * Every getter reads and every setter writes the owner's canvasContext, so changes made through
 * either object are seen by both.
 */
public final class ComposeDrawScope implements androidx.compose.ui.graphics.drawscope.DrawContext {

    public final androidx.compose.ui.graphics.drawscope.DrawTransform drawContext;
    public final CanvasDrawScope owner;

    public ComposeDrawScope(
        CanvasDrawScope value
    ) {
        owner = value;
        // Created once and returned on every getTransform() call.
        drawContext = androidx.compose.ui.graphics.drawscope.CanvasDrawScopeKt.asDrawTransform(this);
    }

    @Override
    public final androidx.compose.ui.graphics.drawscope.DrawTransform getTransform() {
        return drawContext;
    }

    @Override
    public final Canvas getCanvas() {
        return owner.canvasContext.canvas;
    }

    @Override
    public final void setCanvas(
        Canvas canvas
    ) {
        Intrinsics.checkNotNullParameter(
            canvas, "value"
        );
        DrawParams drawParams = owner.canvasContext;
        // getClass forces a null check, so a missing canvasContext fails here before anything is
        // written.
        drawParams.getClass();
        drawParams.canvas = canvas;
    }

    @Override
    public final androidx.compose.ui.unit.Density getDensity() {
        return owner.canvasContext.density;
    }

    @Override
    public final long getSize_NH_jbRc() {
        return owner.canvasContext.size;
    }

    @Override
    public final void setDensity(
        androidx.compose.ui.unit.Density density
    ) {
        Intrinsics.checkNotNullParameter(
            density, "value"
        );
        DrawParams drawParams = 
            owner.canvasContext;
        drawParams.getClass();
        drawParams.density = density;
    }

    @Override
    public final androidx.compose.ui.unit.LayoutDirection getLayoutDirection() {
        return owner.canvasContext.layoutDirection;
    }

    @Override
    public final void setSize_uvyYCjk(
        long value
    ) {
        // Unlike the other setters, this one does no null check on canvasContext before writing.
        owner.canvasContext.size = value;
    }

    @Override
    public final void setLayoutDirection(
        androidx.compose.ui.unit.LayoutDirection value
    ) {
        Intrinsics.checkNotNullParameter(
            value, "value"
        );
        DrawParams drawParams = owner.canvasContext;
        drawParams.getClass();
        drawParams.layoutDirection = value;
    }
}

/*
 * Receives PixelCopy completion and dispatches on mode. Mode 0 treats the three untyped fields as
 * a Surface, a logger and a HandlerThread: it releases the surface, logs success or the failure
 * code, then stops the thread. Any other mode passes the bitmap, view and result code to
 * ScreenshotRecorder.onCopyFinished. Each mode casts the fields differently, so the constructor
 * arguments must be given in the order that mode expects.
 */
package app.replay3;

import android.graphics.Bitmap;
import android.os.HandlerThread;
import android.view.PixelCopy;
import android.view.Surface;
import android.view.View;

import com.amplitude.common.Logger;

import io.sentry.android.replay.ScreenshotRecorder;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenshotCopyListener implements PixelCopy.OnPixelCopyFinishedListener {

    public final int mode;

    public final Object target;

    public final Object bitmap;

    public final Object view;

    public ScreenshotCopyListener(Object target, int mode, Object bitmap, Object view) {
        this.mode = mode;
        this.target = target;
        this.bitmap = bitmap;
        this.view = view;
    }

    @Override
    public final void onPixelCopyFinished(int copyResult) {
        int mode = this.mode;
        Object view = this.view;
        Object bitmap = this.bitmap;
        Object target = this.target;
        switch (mode) {
            case 0:
                Surface surface = (Surface) target;
                DelegatingLogger delegatingLogger = (DelegatingLogger) bitmap;
                HandlerThread handlerThread = (HandlerThread) view;
                Intrinsics.checkNotNullParameter(surface, "$surface");
                Intrinsics.checkNotNullParameter(delegatingLogger, "$logger");
                Intrinsics.checkNotNullParameter(handlerThread, "$thread");
                // The surface is released before the result is checked, so it is freed on both
                // success and failure.
                surface.release();
                // A result of 0 is PixelCopy.SUCCESS; any other code is logged as an error with
                // its numeric value.
                if (copyResult == 0) {
                    Logger delegate = delegatingLogger.delegate;
                    if (delegate != null) {
                        delegate.debug("Successfully copied texture view to bitmap");
                    }
                } else {
                    delegatingLogger.error("Failed to copy texture view to bitmap: " + copyResult);
                }
                // quitSafely lets messages already queued on the copy thread finish before the
                // thread stops.
                handlerThread.quitSafely();
                return;
            // Any non-zero mode lands here, and the casts throw ClassCastException if the fields
            // were built for mode 0.
            default:
                ((ScreenshotRecorder) target).onCopyFinished((Bitmap) bitmap, (View) view, copyResult);
                return;
        }
    }
}

package app.replay3;

import android.os.HandlerThread;
import android.view.PixelCopy;

import io.sentry.android.core.internal.util.ScreenshotUtils;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.internal.Intrinsics;

/**
 * mode selects the behaviour. Mode 0 logs the result of a surface view copy; any other mode passes
 * first and second to ScreenshotUtils as an AtomicBoolean and a CountDownLatch.
 */
public final class PixelCopyCallback implements PixelCopy.OnPixelCopyFinishedListener {

    public final int mode;

    public final Object first;

    public final Object second;

    public PixelCopyCallback(int mode, Object first, Object second) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onPixelCopyFinished(int copyResult) {
        int mode = this.mode;
        Object second = this.second;
        Object first = this.first;
        switch (mode) {
            case 0:
                DelegatingLogger delegatingLogger = (DelegatingLogger) first;
                HandlerThread handlerThread = (HandlerThread) second;
                Intrinsics.checkNotNullParameter(delegatingLogger, "$logger");
                Intrinsics.checkNotNullParameter(handlerThread, "$thread");
                // PixelCopy reports success as 0; any other code is logged as an error.
                if (copyResult == 0) {
                    xa.a delegate = delegatingLogger.delegate;
                    if (delegate != null) {
                        delegate.a("Successfully copied surface view to bitmap");
                    }
                } else {
                    delegatingLogger.errorLazy(new w.q2_2(copyResult, 1));
                }
                // Runs on both outcomes, so the handler thread stops; quitSafely still lets
                // messages already queued finish.
                handlerThread.quitSafely();
                return;
            default:
                ScreenshotUtils.b((AtomicBoolean) first, (CountDownLatch) second, copyResult);
                return;
        }
    }
}

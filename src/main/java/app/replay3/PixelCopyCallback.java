package app.replay3;

import android.os.HandlerThread;
import android.view.PixelCopy;

import com.amplitude.common.Logger;


import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.jvm.internal.Intrinsics;

/**
 * mode selects the behaviour. Mode 0 logs the result of a surface view copy; any other mode sets
 * first (an AtomicBoolean) to whether the copy succeeded and counts down second (a CountDownLatch).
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
                    Logger delegate = delegatingLogger.delegate;
                    if (delegate != null) {
                        delegate.debug("Successfully copied surface view to bitmap");
                    }
                } else {
                    delegatingLogger.errorLazy(() -> "Failed to copy surface view to bitmap: " + copyResult);
                }
                // Runs on both outcomes, so the handler thread stops; quitSafely still lets
                // messages already queued finish.
                handlerThread.quitSafely();
                return;
            default:
                // Sentry's ScreenshotUtils copy callback: records success and releases the waiter.
                ((AtomicBoolean) first).set(copyResult == 0);
                ((CountDownLatch) second).countDown();
                return;
        }
    }
}

// Stand-in for sentry-android-replay's ScreenshotRecorder (served only as an AAR): receives the
// result of a window PixelCopy and keeps the copied frame when the copy succeeded.
package io.sentry.android.replay;

import android.graphics.Bitmap;
import android.view.View;

public final class ScreenshotRecorder {
    public Bitmap lastScreenshot;

    public void onCopyFinished(Bitmap bitmap, View root, int copyResult) {
        if (copyResult == 0) {
            this.lastScreenshot = bitmap;
        }
    }
}

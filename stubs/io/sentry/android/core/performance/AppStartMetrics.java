package io.sentry.android.core.performance;

import android.app.Application;
import android.os.SystemClock;

/**
 * Stand-in for sentry-android-core's AppStartMetrics (an AAR): records when Application.onCreate
 * starts and ends, the span Sentry reports as part of the app start. Nothing is sent anywhere.
 */
public final class AppStartMetrics {
    private static final AppStartMetrics instance = new AppStartMetrics();

    private long applicationOnCreateStart;
    private long applicationOnCreateEnd;

    public static void onApplicationCreate(Application application) {
        instance.applicationOnCreateStart = SystemClock.uptimeMillis();
    }

    public static void onApplicationPostCreate(Application application) {
        instance.applicationOnCreateEnd = SystemClock.uptimeMillis();
    }
}

/*
 * Receives HTTP responses and branches on a variant number fixed at construction. Variant 0 treats
 * the target as a HeaderWatcher: it schedules the next RefreshTask from the session settings, then
 * scans the response headers for the watcher's header name. Any other variant treats the target as
 * a ProbeHandler and only checks that it is non-null.
 */
package cdn;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Timer;

import core.Settings;
import tracking.Session;

import monitor.HeaderWatcher;

import net.ResponseCallback;

import support.Casts;


import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ResponseHandler implements ResponseCallback {
  public final int variant;
  public final Object target;

  public ResponseHandler(Object target, int variant) {
    this.variant = variant;
    this.target = target;
  }

  @Override
  public final void onResponse(HttpURLConnection connection, String body, Map headers) {
    switch (variant) {
      case 0:
        {
          HeaderWatcher watcher = (HeaderWatcher) target;
          Intrinsics.checkNotNullParameter(watcher, "this$0");
          Settings settings = ((Session) watcher.tracker).config;
          if (settings != null) {
            // The cast applies before the multiply, so the product is computed in long arithmetic.
            // For example, 30 seconds gives a 30000 ms first delay and period. With null settings
            // no timer is started.
            long period = (long) settings.intervalSeconds * 1000;
            Timer timer = new Timer();
            // Stored on the watcher so that the RefreshTask can cancel this timer when it runs.
            watcher.timer = timer;
            timer.scheduleAtFixedRate(new RefreshTask(watcher), period, period);
          }
          Intrinsics.checkNotNullExpressionValue(headers, "headers");
          // Keeps the first value of the last header whose name contains the watched name.
          Object value = null;
          for (Map.Entry entry : (Set<Map.Entry>) headers.entrySet()) {
            if (entry == null) {
              continue;
            }
            String key = (String) entry.getKey();
            // The name test is a case-sensitive substring search. Null keys are skipped, such as
            // the status-line entry that HttpURLConnection reports.
            if (key == null || StringsKt.indexOf(key, (String) watcher.headerName, 0, false) <= -1) {
              continue;
            }
            value = ((List) entry.getValue()).get(0);
          }
          String headerValue = (String) value;
          Iterator iterator = ((ArrayList) watcher.listeners).iterator();
          Intrinsics.checkNotNullExpressionValue(iterator, "listeners.iterator()");
          if (iterator.hasNext()) {
            Casts.cast(iterator.next());
            throw null;
          }
          return;
        }
      default:
        {
          ProbeHandler handler = (ProbeHandler) target;
          Intrinsics.checkNotNullParameter(handler, "this$0");
          handler.getClass();
          return;
        }
    }
  }
}

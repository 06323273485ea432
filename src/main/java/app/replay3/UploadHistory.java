/*
 * Tracks a per-day upload count for an UploadListener and restores today's count from the
 * "upload-history" preference at construction. The stored value is split on the first '|' into a
 * date and a count. The date becomes lastDate, and the count is kept only when that date equals
 * today in yyyy-MM-dd form. An unparseable count becomes 0.
 */
package app.replay3;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

public final class UploadHistory implements UploadListener {
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    public final AppPrefs prefs;
    public final DelegatingLogger sink;
    public boolean enabled;
    public boolean isMetered;
    public String lastDate;
    public final int limit;
    public int uploadCount;

    public UploadHistory(int limit, AppPrefs prefs, DelegatingLogger sink) {
        this.limit = limit;
        this.prefs = prefs;
        this.sink = sink;
        this.enabled = true;
        this.lastDate = "";
        String currentDate = DATE_FORMAT.format(new Date());
        // A missing key returns null, which leaves lastDate as "" and uploadCount at 0.
        String prefLastDate = prefs.preferences.getString("upload-history", null);
        if (prefLastDate != null) {
            // Stored as "date|count"; the count is only restored when the date is today.
            List split = new Regex("\\|").split(prefLastDate, 2);
            if (!split.isEmpty()) {
                this.lastDate = (String) split.get(0);
            }
            // A stored "D|3" restores 3 only when D is today's date. An older date, or "D" with no
            // count, leaves uploadCount at 0.
            if (Intrinsics.areEqual(this.lastDate, currentDate) && split.size() > 1) {
                int parsed;
                try {
                    parsed = Integer.valueOf((String) split.get(1)).intValue();
                } catch (NumberFormatException e) {
                    parsed = 0;
                }
                this.uploadCount = parsed;
            }
        }
    }
}

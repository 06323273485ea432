package textlink;

import android.text.style.URLSpan;

/**
 * One link found in a text: its url and range, and the span it already has, if any.
 */
public final class LinkMatch {
    public String url;
    public URLSpan span;
    public int start;
    public int end;
}

package textpattern;

import android.util.Patterns;

import java.util.regex.Pattern;

/**
 * Patterns that find web addresses and email addresses in free text.
 */
public final class LinkPatterns {
    public static final Pattern webUrl = Patterns.WEB_URL;
    public static final Pattern emailAddress = Patterns.EMAIL_ADDRESS;

    private LinkPatterns() {
    }
}

package linkify;

import android.text.Spannable;
import android.text.util.Linkify;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import textlink.LinkMatch;

/**
 * The link gathering that ExtendedLinkifier runs on platforms whose Linkify it does not use.
 */
public final class LinkifyCompat {

    /**
     * Orders links by start; of two links with the same start the longer comes first.
     */
    public static final Comparator<LinkMatch> COMPARATOR = (a, b) -> {
        if (a.start != b.start) {
            return a.start < b.start ? -1 : 1;
        }
        if (a.end != b.end) {
            return a.end < b.end ? 1 : -1;
        }
        return 0;
    };

    private LinkifyCompat() {
    }

    /**
     * Adds a link for every match of pattern that matchFilter (if any) accepts; the url gets the
     * first scheme unless it already starts with one of them.
     */
    public static void gatherLinks(ArrayList<LinkMatch> links, Spannable text, Pattern pattern,
            String[] schemes, Linkify.MatchFilter matchFilter) {
        Matcher matcher = pattern.matcher(text);
        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            if (matchFilter == null || matchFilter.acceptMatch(text, start, end)) {
                LinkMatch link = new LinkMatch();
                link.url = makeUrl(matcher.group(0), schemes);
                link.start = start;
                link.end = end;
                links.add(link);
            }
        }
    }

    private static String makeUrl(String url, String[] schemes) {
        for (String scheme : schemes) {
            if (url.regionMatches(true, 0, scheme, 0, scheme.length())) {
                // The scheme is written in the case given in schemes.
                return scheme + url.substring(scheme.length());
            }
        }
        return schemes.length > 0 ? schemes[0] + url : url;
    }
}

/*
 * Linkifier that, below API level 28, rebuilds link spans itself instead of calling
 * Linkify.addLinks. It drops existing URLSpans, lets the platform re-add phone links, and gathers
 * web, email and map-address matches. It then merges these with the spans on the text, removes
 * overlapping matches and sets a URLSpan for each new match that remains. The return value tells
 * whether any link is left.
 */
package linkify;

import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.text.util.Linkify;

import android.webkit.WebView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;

import textlink.LinkMatch;

import textpattern.LinkPatterns;

public final class ExtendedLinkifier extends Linkifier {

    protected ExtendedLinkifier(int flags) {
        super(flags);
    }

    @Override
    public final boolean addLinks(SpannableStringBuilder text, int mask) {
        boolean hasMatches;
        if (Build.VERSION.SDK_INT >= 28) {
            hasMatches = Linkify.addLinks(text, mask);
        } else {
            if (mask == 0) {
                hasMatches = false;
            } else {
                // Removed from last to first so stale links cannot survive. Phone links re-added
                // next are picked up later as existing spans.
                URLSpan[] old = text.getSpans(0, text.length(), URLSpan.class);

                for (int i = old.length - 1; i >= 0; --i) {
                    text.removeSpan(old[i]);
                }

                if ((mask & Linkify.PHONE_NUMBERS) != 0) {
                    Linkify.addLinks(text, Linkify.PHONE_NUMBERS);
                }

                ArrayList<LinkMatch> links = new ArrayList<>();
                if ((mask & Linkify.WEB_URLS) != 0) {
                    LinkifyCompat.gatherLinks(links, text, LinkPatterns.webUrl,
                            new String[]{"http://", "https://", "rtsp://"}, Linkify.sUrlMatchFilter);
                }

                if ((mask & Linkify.EMAIL_ADDRESSES) != 0) {
                    LinkifyCompat.gatherLinks(links, text, LinkPatterns.emailAddress,
                            new String[]{"mailto:"}, null);
                }

                if ((mask & Linkify.MAP_ADDRESSES) != 0) {
                    String string = text.toString();
                    int baseOffset = 0;
                    try {
                        String address;
                        // findAddress returns one address at a time, so each pass searches only
                        // the text after the last match and baseOffset maps positions back to the
                        // full text. Example: a match at 5 of length 10 gives 5..15 and baseOffset
                        // 15; a match at 2 of length 4 in the remainder gives 17..21.
                        while ((address = WebView.findAddress(string)) != null) {
                            int start = string.indexOf(address);
                            // Stops if the returned address does not appear literally in the
                            // remaining text.
                            if (start < 0) {
                                break;
                            }

                            LinkMatch link = new LinkMatch();
                            int end = start + address.length();
                            link.start = baseOffset + start;
                            baseOffset += end;
                            link.end = baseOffset;
                            string = string.substring(end);
                            String query;
                            try {
                                query = URLEncoder.encode(address, "UTF-8");
                            } catch (UnsupportedEncodingException ex) {
                                // The remaining text was already advanced past this address, so
                                // skipping it cannot loop forever.
                                continue;
                            }
                            link.url = "geo:0,0?q=" + query;
                            links.add(link);
                        }
                    } catch (UnsupportedOperationException e) {
                        // stop looking for addresses
                    }
                }
                // Collects the phone links and any other spans now on the text, so they take part
                // in the overlap check.
                URLSpan[] existingSpans = text.getSpans(0, text.length(), URLSpan.class);

                LinkMatch spanLink;
                for (URLSpan span : existingSpans) {
                    spanLink = new LinkMatch();
                    spanLink.span = span;
                    spanLink.start = text.getSpanStart(span);
                    spanLink.end = text.getSpanEnd(span);
                    links.add(spanLink);
                }
                // The overlap pass only compares neighbours, so it depends on this ordering.
                Collections.sort(links, LinkifyCompat.COMPARATOR);
                int linkCount = links.size();
                int i = 0;
                while (i < linkCount - 1) {
                    LinkMatch link = links.get(i);
                    LinkMatch next = links.get(i + 1);
                    int remove = -1;
                    // When the next match begins inside this one, a contained match is dropped;
                    // otherwise the shorter one goes and equal lengths both stay. Example: 0..10
                    // and 5..12 have lengths 10 and 7, so 5..12 is removed.
                    if (link.start <= next.start && link.end > next.start) {
                        if (next.end <= link.end) {
                            remove = i + 1;
                        } else {
                            int length1 = link.end - link.start;
                            int length2 = next.end - next.start;
                            if (length1 <= length2) {
                                if (length1 < length2) {
                                    remove = i;
                                }
                            } else {
                                remove = i + 1;
                            }
                        }
                    }

                    if (remove != -1) {
                        spanLink = links.get(remove);
                        if (spanLink.span != null) {
                            text.removeSpan(spanLink.span);
                        }
                        links.remove(remove);
                        linkCount--;
                        // i is not advanced, so the survivor is compared with its new neighbour.
                        continue;
                    }
                    ++i;
                }
                if (links.size() == 0) {
                    hasMatches = false;
                } else {

                    for (LinkMatch linkSpec : links) {
                        // Matches taken from existing spans keep those spans; only gathered
                        // matches get a new URLSpan.
                        if (linkSpec.span == null) {
                            text.setSpan(new URLSpan(linkSpec.url), linkSpec.start, linkSpec.end,
                                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }

                    hasMatches = true;
                }
            }
        }
        return hasMatches;
    }
}

// Stand-in for the NPAW (Youbora) analytics library's parsable CDN response header (not served):
// which response header to read, the regex whose groups carry the values, and what they are
// (1 host, 2 type, 3 host and type, 4 type and host, 5 CDN name).
package rules;

import java.util.regex.Pattern;

public class HeaderPattern {
    public final int element;
    public final String header;
    public final Pattern pattern;

    public HeaderPattern(int element, String header, String regex) {
        this.element = element;
        this.header = header;
        this.pattern = Pattern.compile(regex);
    }
}

/*
 * Holds the link mask chosen at setup and adds links through the platform Linkify; subclasses may
 * replace how links are added.
 */
package linkify;

import android.text.SpannableStringBuilder;
import android.text.util.Linkify;

public class Linkifier {
    public final int flags;

    public Linkifier(int flags) {
        this.flags = flags;
    }

    public boolean addLinks(SpannableStringBuilder message, int flags) {
        return Linkify.addLinks(message, flags);
    }
}

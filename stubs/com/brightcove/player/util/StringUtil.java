// Stand-in for the Brightcove Player SDK's com.brightcove.player.util.StringUtil (SDK not served).
package com.brightcove.player.util;

public final class StringUtil {
    private StringUtil() {
    }

    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}

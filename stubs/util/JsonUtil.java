// Stand-in for the NPAW (Youbora) analytics library's shared Gson (not served).
package util;

import com.google.gson.Gson;

public final class JsonUtil {
    public static final Gson gson = new Gson();

    private JsonUtil() {
    }
}

// Stand-in for the NPAW (Youbora) analytics library's request success listener (not served).
package net;

import java.net.HttpURLConnection;
import java.util.Map;

public interface ResponseCallback {
    void onResponse(HttpURLConnection connection, String body, Map headers);
}

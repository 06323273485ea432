// Stand-in for the NPAW (Youbora) analytics library's request error listener (not served): logs the
// failed request of its owner.
package errors;

import java.net.HttpURLConnection;

import log.Logger;

public class FailureHandler {
    public final Object owner;
    public final int kind;

    public FailureHandler(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public void onFailure(HttpURLConnection connection) {
        Logger.debug("request failed for " + owner);
    }
}

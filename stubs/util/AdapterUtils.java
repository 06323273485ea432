// Stand-in for the NPAW (Youbora) analytics library's YouboraUtil (not served): error params and
// debug logging.
package util;

import java.util.HashMap;

import log.Logger;

public final class AdapterUtils {
    private AdapterUtils() {
    }

    /** The params of an /error request; a missing message takes the code, and the other way round. */
    public static HashMap<String, String> buildErrorParams(String message, String code, String metadata) {
        HashMap<String, String> params = new HashMap<>();
        if (message == null || message.isEmpty()) {
            message = code;
        }
        if (code == null || code.isEmpty()) {
            code = message;
        }
        params.put("errorCode", code);
        params.put("errorMsg", message);
        if (metadata != null) {
            params.put("errorMetadata", metadata);
        }
        return params;
    }

    public static void logDebug(String message) {
        Logger.debug(message);
    }
}

// Stand-in for the Brightcove Player SDK's com.brightcove.player.edge.CatalogError (SDK not
// served): one error of a catalog request (Playback API error_code and message).
package com.brightcove.player.edge;

public class CatalogError {
    private final String error;
    private final String message;

    public CatalogError(String error, String message) {
        this.error = error;
        this.message = message;
    }

    public String getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}

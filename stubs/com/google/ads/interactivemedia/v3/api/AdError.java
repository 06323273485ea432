// Stand-in for the Google IMA SDK's com.google.ads.interactivemedia.v3.api.AdError (SDK not
// served): the exception an ad that fails to load or play reports.
package com.google.ads.interactivemedia.v3.api;

public class AdError extends Exception {
    public AdError(String message) {
        super(message);
    }
}

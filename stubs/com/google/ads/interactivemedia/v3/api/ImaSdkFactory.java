// Stand-in for the Google IMA SDK's com.google.ads.interactivemedia.v3.api.ImaSdkFactory (SDK not
// served): makes ad requests.
package com.google.ads.interactivemedia.v3.api;

public class ImaSdkFactory {
    private static final ImaSdkFactory INSTANCE = new ImaSdkFactory();

    public static ImaSdkFactory getInstance() {
        return INSTANCE;
    }

    public AdsRequest createAdsRequest() {
        return new AdsRequest();
    }
}

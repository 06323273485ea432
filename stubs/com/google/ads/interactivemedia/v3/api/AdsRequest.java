// Stand-in for the Google IMA SDK's com.google.ads.interactivemedia.v3.api.AdsRequest (SDK not
// served): the ad tag URL an ad break is asked for.
package com.google.ads.interactivemedia.v3.api;

public class AdsRequest {
    private String adTagUrl;

    public String getAdTagUrl() {
        return adTagUrl;
    }

    public void setAdTagUrl(String adTagUrl) {
        this.adTagUrl = adTagUrl;
    }
}

// Stand-in for the Google IMA SDK's com.google.ads.interactivemedia.v3.api.AdEvent (SDK not served):
// what happened to which ad.
package com.google.ads.interactivemedia.v3.api;

public interface AdEvent {
    Ad getAd();
}

// Stand-in for the Google IMA SDK's com.google.ads.interactivemedia.v3.api.Ad (SDK not served): an
// ad's duration (seconds) and its place in its pod.
package com.google.ads.interactivemedia.v3.api;

public interface Ad {
    double getDuration();

    AdPodInfo getAdPodInfo();
}

// Stand-in for the Google IMA SDK's com.google.ads.interactivemedia.v3.api.AdPodInfo (SDK not
// served): how many ads the break holds and which one (from 1) plays.
package com.google.ads.interactivemedia.v3.api;

public interface AdPodInfo {
    int getTotalAds();

    int getAdPosition();
}

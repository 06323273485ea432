// Stand-in for the Google IMA SDK's com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer
// (SDK not served): the player an ad plays in, paused and resumed by the app.
package com.google.ads.interactivemedia.v3.api.player;

public interface VideoAdPlayer {
    void pauseAd();

    void resumeAd();
}

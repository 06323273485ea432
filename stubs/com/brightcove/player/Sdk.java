// Stand-in for the Brightcove Player SDK's com.brightcove.player.Sdk (SDK not served): the SDK
// version the player reports to analytics.
package com.brightcove.player;

public final class Sdk {
    private Sdk() {
    }

    public static String getVersionName() {
        return "stand-in";
    }
}

// Stand-in for the Brightcove Player SDK's com.brightcove.player.appcompat.BrightcovePlayerActivity
// (SDK not served): an activity that holds the player's video view, which its subclass creates.
package com.brightcove.player.appcompat;

import androidx.activity.ComponentActivity;

import com.brightcove.player.view.BaseVideoView;

public abstract class BrightcovePlayerActivity extends ComponentActivity {
    protected BaseVideoView baseVideoView;

    public BaseVideoView getBaseVideoView() {
        return baseVideoView;
    }
}

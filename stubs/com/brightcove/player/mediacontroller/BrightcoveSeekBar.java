// Stand-in for the Brightcove Player SDK's com.brightcove.player.mediacontroller.BrightcoveSeekBar
// (SDK not served): the controller's seek bar, a SeekBar that also holds the ad markers' positions.
package com.brightcove.player.mediacontroller;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

import java.util.ArrayList;
import java.util.List;

public class BrightcoveSeekBar extends SeekBar {
    private final List<Integer> markers = new ArrayList<>();

    public BrightcoveSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addMarker(int position) {
        markers.add(position);
    }

    public List<Integer> getMarkers() {
        return markers;
    }

    public void clearMarkers() {
        markers.clear();
    }
}

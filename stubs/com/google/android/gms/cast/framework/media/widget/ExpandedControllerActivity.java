// Stand-in for the Google Cast SDK's com.google.android.gms.cast.framework.media.widget.ExpandedControllerActivity
// (AAR only): the full-screen controller of the media on the cast device. Without a receiver there is
// no remote media to control, so it is a plain activity here.
package com.google.android.gms.cast.framework.media.widget;

import androidx.activity.ComponentActivity;

public class ExpandedControllerActivity extends ComponentActivity {
}

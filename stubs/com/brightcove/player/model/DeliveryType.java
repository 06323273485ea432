// Stand-in for the Brightcove Player SDK's com.brightcove.player.model.DeliveryType (SDK not
// served): how a source is delivered.
package com.brightcove.player.model;

public enum DeliveryType {
    UNKNOWN, MP4, HLS, DASH
}

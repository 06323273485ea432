// Stand-in for the Brightcove Player SDK's com.brightcove.player.model.CuePoint (SDK not served): a
// marker at a position of the video (ms), or before/after it, of type AD or CODE, with properties
// such as "name".
package com.brightcove.player.model;

import java.util.Map;

public class CuePoint {
    public enum PositionType { BEFORE, POINT_IN_TIME, AFTER }

    public enum CuePointType { AD, CODE }

    private final PositionType positionType;
    private final long position;
    private final CuePointType cuePointType;
    private final Map<String, Object> properties;

    public CuePoint(PositionType positionType, CuePointType cuePointType, Map<String, Object> properties) {
        this.positionType = positionType;
        this.position = 0L;
        this.cuePointType = cuePointType;
        this.properties = properties;
    }

    public CuePoint(long position, CuePointType cuePointType, Map<String, Object> properties) {
        this.positionType = PositionType.POINT_IN_TIME;
        this.position = position;
        this.cuePointType = cuePointType;
        this.properties = properties;
    }

    public PositionType getPositionType() {
        return positionType;
    }

    public long getPositionLong() {
        return position;
    }

    public CuePointType getCuePointType() {
        return cuePointType;
    }

    public Map<String, Object> getProperties() {
        return properties;
    }
}

// Stand-in for the Brightcove Player SDK's com.brightcove.player.event.Event (SDK not served):
// an event type with its property map. Members are added as the app's files call them.
package com.brightcove.player.event;

import java.util.HashMap;
import java.util.Map;

public class Event {
    public final Map<String, Object> properties = new HashMap<>();
    private final String type;

    public Event(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}

// Stand-in for the Brightcove Player SDK's com.brightcove.player.event.Event (SDK not served):
// an event type with its property map. Members are added as the app's files call them.
package com.brightcove.player.event;

import java.util.HashMap;
import java.util.Map;

public class Event {
    public final Map<String, Object> properties = new HashMap<>();
    private final String type;
    /** Who asked, for an event sent with EventEmitter.request. */
    EventListener responseListener;

    public Event(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public Object getProperty(String key) {
        return properties.get(key);
    }

    /** The property as a long; 0 when it is absent or not a number. */
    public long getLongProperty(String key) {
        Object value = properties.get(key);
        return value instanceof Number ? ((Number) value).longValue() : 0L;
    }
}

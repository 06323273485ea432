// Stand-in for the Brightcove Player SDK's com.brightcove.player.event.EventEmitter (SDK not served):
// listeners by event type ("*" for every type), each with a token to remove it by. A request is an
// event whose listeners answer it with respond(event), which hands the event to the requester.
package com.brightcove.player.event;

import java.util.Map;

public interface EventEmitter {
    int on(String type, EventListener listener);

    int once(String type, EventListener listener);

    void off(String type, int token);

    void emit(String type, Map<String, Object> properties);

    void request(String type, Map<String, Object> properties, EventListener responseListener);

    void respond(Event event);

    default void emit(String type) {
        emit(type, new java.util.HashMap<>());
    }
}

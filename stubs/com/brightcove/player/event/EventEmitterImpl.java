// Stand-in for the Brightcove Player SDK's com.brightcove.player.event.EventEmitterImpl (SDK not
// served): delivers each emitted event to the listeners of its type and to the "*" listeners.
package com.brightcove.player.event;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EventEmitterImpl implements EventEmitter {
    private static final class Registration {
        final String type;
        final EventListener listener;
        final boolean once;

        Registration(String type, EventListener listener, boolean once) {
            this.type = type;
            this.listener = listener;
            this.once = once;
        }
    }

    private final Map<Integer, Registration> registrations = new LinkedHashMap<>();
    private int nextToken = 1;

    @Override
    public synchronized int on(String type, EventListener listener) {
        registrations.put(nextToken, new Registration(type, listener, false));
        return nextToken++;
    }

    @Override
    public synchronized int once(String type, EventListener listener) {
        registrations.put(nextToken, new Registration(type, listener, true));
        return nextToken++;
    }

    @Override
    public synchronized void off(String type, int token) {
        Registration registration = registrations.get(token);
        if (registration != null && registration.type.equals(type)) {
            registrations.remove(token);
        }
    }

    @Override
    public void emit(String type, Map<String, Object> properties) {
        deliver(type, properties, null);
    }

    @Override
    public void request(String type, Map<String, Object> properties, EventListener responseListener) {
        deliver(type, properties, responseListener);
    }

    @Override
    public void respond(Event event) {
        if (event.responseListener != null) {
            event.responseListener.processEvent(event);
        }
    }

    private void deliver(String type, Map<String, Object> properties, EventListener responseListener) {
        Event event = new Event(type);
        event.responseListener = responseListener;
        if (properties != null) {
            event.properties.putAll(properties);
        }
        List<EventListener> targets = new ArrayList<>();
        synchronized (this) {
            registrations.entrySet().removeIf(entry -> {
                Registration registration = entry.getValue();
                if (!registration.type.equals(type) && !registration.type.equals("*")) {
                    return false;
                }
                targets.add(registration.listener);
                return registration.once;
            });
        }
        for (EventListener listener : targets) {
            listener.processEvent(event);
        }
    }
}

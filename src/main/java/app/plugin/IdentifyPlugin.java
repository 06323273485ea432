/*
 * Plugin that copies events carrying user properties onto a per-instance queue of identify events.
 * setup resolves the bridge for the client's configured instance name, creating its holder on
 * first use, so plugins of clients with the same instance name share one bridge. process builds a
 * bridge event from the event's fields and offers it to the IDENTIFY queue of that bridge; the
 * event itself is returned unchanged. setup must run before process sees user properties, or an
 * uninitialized-property exception is thrown.
 */
package app.plugin;

import analytics.AnalyticsClient;
import bridge.BridgeEvent;
import bridge.BridgeHolder;
import bridge.EventBridge;
import bridge.EventQueue;
import bridge.EventType;
import kotlin.jvm.internal.Intrinsics;
import config.Configuration2;
import events.Event;
import platform.Plugin;
import platform.PluginType;

import java.util.LinkedHashMap;

public final class IdentifyPlugin implements Plugin {

    public EventBridge eventBridge;

    @Override
    public void setup(AnalyticsClient amplitude) {
        Intrinsics.checkNotNullParameter(amplitude, "amplitude");
        // The configuration is cast to Configuration2, so any other configuration type throws
        // ClassCastException here.
        String instanceName = ((Configuration2) amplitude.configuration).instanceName;
        Intrinsics.checkNotNullParameter(instanceName, "instanceName");
        BridgeHolder bridgeHolder;
        // One holder per instance name, created on first use
        synchronized (BridgeHolder.lock) {
            LinkedHashMap instances = BridgeHolder.instances;
            Object holder = instances.get(instanceName);
            if (holder == null) {
                holder = new BridgeHolder();
                instances.put(instanceName, holder);
            }
            bridgeHolder = (BridgeHolder) holder;
        }
        this.eventBridge = bridgeHolder.eventBridge;
    }

    @Override
    public Event process(Event event) {
        // Events without user properties are neither queued nor checked against the bridge.
        if (event.userProperties != null) {
            EventBridge bridge =
                    this.eventBridge;
            if (bridge != null) {
                EventType type = EventType.IDENTIFY;
                BridgeEvent bridgeEvent = new BridgeEvent(
                        event.getEventType(),
                        event.eventProperties,
                        event.userProperties,
                        event.groups,
                        event.groupProperties
                );
                EventQueue queue;
                // One queue per event type, created on first use
                synchronized (bridge.lock) {
                    LinkedHashMap queues = bridge.queues;
                    Object existing = queues.get(type);
                    if (existing == null) {
                        existing = new EventQueue();
                        queues.put(type, existing);
                    }
                    queue = (EventQueue) existing;
                }
                // The queue has its own lock, so the offer does not hold the bridge lock; lookup
                // and offer are two separate critical sections.
                synchronized (queue.lock) {
                    queue.events.offer(bridgeEvent);
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("eventBridge");
                throw null;
            }
        }
        return event;
    }

    @Override
    public PluginType getType() {
        return PluginType.Before;
    }

    @Override
    public void setAmplitude(AnalyticsClient amplitude) {
        // Only checks the argument for null; the client is not kept.
        Intrinsics.checkNotNullParameter(amplitude, "<set-?>");
    }
}

/*
 * Registers a recording tracker on the global EventBus with a common appName property, makes three
 * calls, and checks what reached the tracker. A plain sendEvent carries the common property, and a
 * trackEvent block can override it by putting the same key. A block that sets no name delivers
 * nothing. dispatch is called twice, each time with mode 2, and a tracker whose shouldStart is
 * false is never started.
 */
package app.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;

public class TrackerGroupTest {
    /**
     * Keeps every event and dispatch mode it receives; shouldStart returns false so the test can
     * check that start is then skipped.
     */
    static final class RecordingTracker implements Tracker {
        final List<AnalyticsEvent> events = new ArrayList<>();
        final List<Integer> dispatches = new ArrayList<>();
        boolean started;

        @Override public boolean shouldStart() { return false; }
        @Override public void start() { started = true; }
        @Override public void track(AnalyticsEvent event) { events.add(event); }
        @Override public void dispatch(int mode) { dispatches.add(mode); }
    }

    @Test
    public void eventsReachTrackersWithCommonProperties() {
        RecordingTracker tracker = new RecordingTracker();
        EventBus.Companion.configure(config -> {
            config.setProperties(Collections.singletonMap("appName", "1001"));
            config.getPlugins().add(tracker);
            return Unit.INSTANCE;
        });

        EventBus.Companion.getTrackers().sendEvent("app_launch");
        EventBus.Companion.getTrackers().trackEvent(event -> {
            event.setName("screen.view");
            event.put("screenTitle", "Home");
            event.put("appName", "override");
            return Unit.INSTANCE;
        });
        EventBus.Companion.getTrackers().trackEvent(event -> Unit.INSTANCE);

        assertFalse(tracker.started);
        assertEquals(2, tracker.events.size());
        assertEquals("app_launch", tracker.events.get(0).getName());
        assertEquals("1001", tracker.events.get(0).properties().get("appName"));
        assertEquals("Home", tracker.events.get(1).properties().get("screenTitle"));
        assertEquals("override", tracker.events.get(1).properties().get("appName"));
        assertEquals(List.of(2, 2), tracker.dispatches);
    }
}

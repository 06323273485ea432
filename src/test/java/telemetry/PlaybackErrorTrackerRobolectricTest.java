/*
 * Checks that PlaybackErrorTracker turns Brightcove player events into view requests on a Session.
 * The tracker listens on a video view's event emitter and is set as the session's adapter. Each
 * test emits events by type with key/value properties and reads the service paths of
 * session.sentRequests in the order they were sent. Playhead and duration values given in
 * milliseconds are expected to appear in seconds, ignored error codes send nothing, a source
 * failure ends the view, and release() stops all listening.
 */
package telemetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.view.BaseVideoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import core.Settings;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import tracking.Session;

@RunWith(RobolectricTestRunner.class)
public class PlaybackErrorTrackerRobolectricTest {
    /**
     * An anonymous subclass of BaseVideoView on the Robolectric application gives the tracker a
     * view with a working event emitter.
     */
    private final BaseVideoView view = new BaseVideoView(RuntimeEnvironment.getApplication()) {
    };
    /**
     * Events emitted here reach the tracker through the listeners it added on the same view's
     * emitter.
     */
    private final EventEmitter emitter = view.getEventEmitter();
    private final Session session = new Session(new Settings());
    private final PlaybackErrorTracker tracker = new PlaybackErrorTracker(view);

    {
        // Instance initializers run after the field initializers above them, so tracker already
        // exists when it is set as the session's adapter.
        session.setAdapter(tracker);
    }

    /**
     * keyValues must alternate String key and value; an odd count would index past the array's
     * end.
     */
    private void emit(String type, Object... keyValues) {
        Map<String, Object> properties = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            properties.put((String) keyValues[i], keyValues[i + 1]);
        }
        emitter.emit(type, properties);
    }

    private List<String> services() {
        List<String> services = new ArrayList<>();
        // Each sent request is an entry of service path and parameter map, in the order it was
        // sent.
        for (Map.Entry<String, Map> request : session.sentRequests) {
            services.add(request.getKey());
        }
        return services;
    }

    @Test
    public void playerEventsBecomeViewRequests() {
        // Duration stays null until a progress event has given one.
        assertNull(tracker.getDuration());
        emit("play");
        // 12500 ms playhead and 90500 ms duration are expected to appear later as 12.5 and 90.5
        // seconds.
        emit("progress", "playheadPositionLong", 12500L, "durationLong", 90500L);
        emit("didPlay");
        emit("didPause");
        emit("didPlay");
        emit("seekTo");
        emit("didSeekTo");
        emit("error", "errorCode", "500", "errorMessage", "decoder failed");
        emit("completed");
        // Nine events give seven requests: the first didPlay gives /joinTime and the second
        // /resume, seekTo and didSeekTo together give one /seek, and progress sends nothing.
        assertEquals(List.of("/start", "/joinTime", "/pause", "/resume", "/seek", "/error", "/stop"), services());
        // Index 4 is the /seek request, which carries the playhead in seconds.
        assertEquals("12.5", session.sentRequests.get(4).getValue().get("playhead"));
        assertEquals("500", session.sentRequests.get(5).getValue().get("errorCode"));
        assertEquals(Double.valueOf(90.5), tracker.getDuration());
    }

    @Test
    public void ignoredCodesAreNotReportedAndSourceFailuresEndTheView() {
        emit("play");
        // Code "204" sends nothing, so the /error in the expected list comes from sourceNotFound,
        // which is also expected to send /stop.
        emit("error", "errorCode", "204", "errorMessage", "no content");
        emit("sourceNotFound", "errorCode", "-1", "errorMessage", "missing source");
        assertEquals(List.of("/start", "/error", "/stop"), services());
        // an invalid code is replaced by the message
        assertEquals("missing source", session.sentRequests.get(1).getValue().get("errorCode"));
    }

    @Test
    public void releaseStopsListening() {
        // Released before any event, so not even "play" produces a request.
        tracker.release();
        emit("play");
        assertEquals(List.of(), services());
    }
}

/*
 * Registers ApplicationBoundPlugin as a tracker through EventBus.configure, together with a global
 * "appName" property. The test then attaches an enrichment plugin to that tracker's Amplitude
 * instance and tracks a "screen.view" event through EventBus. It passes if the event reaches
 * Amplitude's plugin chain carrying both its own property and the configured global one. A latch
 * with a 10 s timeout is used because the event may reach the plugin on another thread.
 */
package plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.tracking.EventBus;

import com.amplitude.core.Amplitude;
import com.amplitude.core.events.BaseEvent;
import com.amplitude.core.platform.Plugin;

import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AmplitudeTrackerRobolectricTest {
    /** Sees what passes Amplitude's enrichment stage. */
    static final class SeenPlugin implements Plugin {
        /**
         * Released by the first "screen.view" event; the test waits on it before reading event.
         */
        final CountDownLatch seen = new CountDownLatch(1);
        BaseEvent event;
        Amplitude amplitude;

        @Override public Type getType() { return Type.Enrichment; }
        @Override public Amplitude getAmplitude() { return amplitude; }
        @Override public void setAmplitude(Amplitude amplitude) { this.amplitude = amplitude; }

        /**
         * Other event types pass through without being recorded, and every event is returned
         * unchanged so the rest of the chain still runs.
         */
        @Override public BaseEvent execute(BaseEvent event) {
            if ("screen.view".equals(event.getEventType())) {
                this.event = event;
                seen.countDown();
            }
            return event;
        }
    }

    @Test
    public void trackedEventReachesAmplitudePluginChainWithGroupProperties() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        ApplicationBoundPlugin amplitudeTracker = new ApplicationBoundPlugin(application);
        // The configure block sets "appName" as a property for every event and registers the
        // tracker; the Kotlin lambda has to return Unit.INSTANCE from Java.
        EventBus.Companion.configure(config -> {
            config.setProperties(Collections.singletonMap("appName", "1001"));
            config.getPlugins().add(amplitudeTracker);
            return Unit.INSTANCE;
        });
        SeenPlugin seen = new SeenPlugin();
        // The plugin is added after configuration, to the same Amplitude instance the tracker
        // owns, so it sees what that tracker sends.
        amplitudeTracker.amplitude.add(seen);

        EventBus.Companion.getTrackers().trackEvent(event -> {
            event.setName("screen.view");
            event.put("screenTitle", "Home");
            return Unit.INSTANCE;
        });

        assertTrue(seen.seen.await(10, TimeUnit.SECONDS));
        assertEquals("Home", seen.event.getEventProperties().get("screenTitle"));
        // "appName" was never put on the event itself, so finding it shows the configured global
        // properties were merged in.
        assertEquals("1001", seen.event.getEventProperties().get("appName"));
    }
}

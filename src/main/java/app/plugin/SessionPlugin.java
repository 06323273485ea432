/*
 * Plugin that, on setup, starts a tracker, builds a session store and registers an IdentifyPlugin
 * in the plugin context. flush and track do no work inline: each launches a coroutine task on the
 * client's scope and dispatcher, so the caller returns before the work runs. track drops events
 * that have neither a user id nor a device id, logging a warning, and returns the given event in
 * both cases.
 */
package app.plugin;

import analytics.AnalyticsClient;
import kotlin.jvm.internal.Intrinsics;
import events.Event;
import platform.BasePlugin;
import platform.PluginContext;
import platform.Tracker;
import platform.TrackerBinder;
import platform.TrackerStart;
import session.SessionStore;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SessionPlugin extends BasePlugin {

    public SessionStore sessionStore;
    public Tracker tracker;

    @Override
    public void setup(AnalyticsClient amplitude) {
        Intrinsics.checkNotNullParameter(amplitude, "amplitude");
        // flush and track later read the client through getAmplitude, so it has to be stored
        // during setup.
        this.setAmplitude(amplitude);
        PluginContext pluginContext = this.context;
        pluginContext.amplitude = amplitude;
        Tracker tracker = new Tracker(amplitude);
        this.tracker = tracker;
        tracker.running = true;
        AnalyticsClient trackerAmplitude = tracker.amplitude;
        // Both tracker jobs run in the tracker's own scope, each on its own dispatcher
        BuildersKt.launch(tracker.scope, trackerAmplitude.dispatcher, CoroutineStart.DEFAULT, new TrackerStart(tracker, null));
        BuildersKt.launch(tracker.scope, trackerAmplitude.ioDispatcher, CoroutineStart.DEFAULT, new TrackerBinder(tracker, null));
        SessionStore sessionStore = new SessionStore(
                amplitude.getStorage(),
                amplitude,
                amplitude.logger,
                amplitude.configuration,
                this
        );
        this.sessionStore = sessionStore;
        IdentifyPlugin identifyPlugin = new IdentifyPlugin();
        this.getAmplitude();
        pluginContext.add(identifyPlugin);
    }

    @Override
    public void flush() {
        BuildersKt.launch(
                this.getAmplitude().scope,
                this.getAmplitude().dispatcher,
                CoroutineStart.DEFAULT,
                new SessionStartTask(this, null)
        );

    }

    @Override
    public Event track(Event event) {
        // Example: userId null with deviceId "d1" is valid; both null drops the event.
        boolean isValid = (event.userId != null) || (event.deviceId != null);
        if (!isValid) {
            String message = "Event is invalid for missing information like userId and deviceId. Dropping event: ".concat(event.getEventType());
            this.getAmplitude().logger.warn(message);
        } else {
            BuildersKt.launch(
                    this.getAmplitude().scope,
                    this.getAmplitude().dispatcher,
                    CoroutineStart.DEFAULT,
                    new TrackEventTask(this, event, null)
            );
        }
        return event;
    }
}

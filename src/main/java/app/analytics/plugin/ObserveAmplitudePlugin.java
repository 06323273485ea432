/*
 * Observe-type Amplitude plugin that, on setup, copies the instance's user and device IDs into the
 * analytics connector registered under the same instance name. Other users of that connector
 * therefore see the same identity. It does no work on individual events.
 */
package app.analytics.plugin;

import com.amplitude.analytics.connector.AnalyticsConnector;
import com.amplitude.analytics.connector.Identity;
import com.amplitude.android.Configuration;
import com.amplitude.core.Amplitude;
import com.amplitude.core.State;
import com.amplitude.core.events.BaseEvent;
import com.amplitude.core.platform.Plugin;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ObserveAmplitudePlugin implements Plugin {
    public AnalyticsConnector destination;
    public Amplitude amplitude;

    @Override
    public final BaseEvent execute(BaseEvent event) {
        // Every event gets null back and is left unprocessed here.
        return null;
    }

    @Override
    public final Plugin.Type getType() {
        return Plugin.Type.Observe;
    }

    @Override
    public final Amplitude getAmplitude() {
        return this.amplitude;
    }

    @Override
    public final void setAmplitude(Amplitude amplitude) {
        Intrinsics.checkNotNullParameter(amplitude, "<set-?>");
        this.amplitude = amplitude;
    }

    @Override
    public final void setup(Amplitude amplitude) {
        Intrinsics.checkNotNullParameter(amplitude, "amplitude");
        // The cast requires an Android Configuration; any other Configuration type throws
        // ClassCastException.
        String instanceName = ((Configuration) amplitude.getConfiguration()).getInstanceName();
        Object staticValue = AnalyticsConnector.Companion;
        // The connector is the one of the configured instance name. It is set only here, so setup
        // must run before it is read.
        AnalyticsConnector container = AnalyticsConnector.getInstance(instanceName);
        this.destination = container;
        State state = amplitude.getStore();
        // User properties are set to an empty map, so the new Identity replaces any properties the
        // connector's identity held before.
        container.getIdentityStore().setIdentity(new Identity(state.getUserId(), state.getDeviceId(), MapsKt.emptyMap()));
    }
}

/*
 * Enrichment-type plugin that returns every event it is given unchanged; setup stores the client,
 * so getAmplitude returns it after setup and null before.
 */
package app.plugin;

import com.amplitude.core.Amplitude;
import com.amplitude.core.events.BaseEvent;
import com.amplitude.core.platform.Plugin;

import kotlin.jvm.internal.Intrinsics;

public final class EnrichmentPlugin implements Plugin {

    @Override
    public void setup(Amplitude amplitude) {
        Intrinsics.checkNotNullParameter(amplitude, "amplitude");
        this.setAmplitude(amplitude);
    }

    @Override
    public BaseEvent execute(BaseEvent event) {
        // getClass throws NullPointerException on a null event, so a null event fails here instead
        // of being returned.
        event.getClass();
        return event;
    }

    @Override
    public Plugin.Type getType() {
        return Plugin.Type.Enrichment;
    }

    private Amplitude amplitude;

    @Override
    public Amplitude getAmplitude() {
        return this.amplitude;
    }

    @Override
    public void setAmplitude(Amplitude amplitude) {
        Intrinsics.checkNotNullParameter(amplitude, "<set-?>");
        this.amplitude = amplitude;
    }
}

package app.plugin;

import analytics.AnalyticsClient;
import checks.NullChecks;
import events.Event;
import platform.Plugin;
import platform.PluginType;

/**
 * Enrichment-stage plugin that returns every event as it received it.
 */
public final class EnrichmentPlugin implements Plugin {

    @Override
    public void setup(AnalyticsClient amplitude) {
        NullChecks.checkNotNullParameter(amplitude, "amplitude");
        this.setAmplitude(amplitude);
    }

    @Override
    public Event process(Event event) {
        event.getClass();
        return event;
    }

    @Override
    public PluginType getType() {
        return PluginType.Enrichment;
    }

    /**
     * Only checks the argument for null; the client is not kept.
     */
    @Override
    public void setAmplitude(AnalyticsClient amplitude) {
        NullChecks.checkNotNullParameter(amplitude, "<set-?>");
    }
}

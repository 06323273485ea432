/*
 * Reacts to a loss of network by logging a debug line and switching the wrapped Amplitude
 * instance's configuration to offline.
 */
package app.analytics.plugin;

import com.amplitude.core.Amplitude;
import com.amplitude.core.Configuration;

public final class AndroidNetworkListener {
    public final Amplitude amplitude;

    public AndroidNetworkListener(Amplitude amplitude) {
        this.amplitude = amplitude;
    }

    public final void onNetworkUnavailable() {
        Amplitude amplitude = this.amplitude;
        amplitude.getLogger().debug("AndroidNetworkListener, onNetworkUnavailable.");
        Configuration configuration = amplitude.getConfiguration();
        Boolean offline = Boolean.TRUE;
        // This class only ever sets offline to true; nothing in it clears the flag again.
        configuration.setOffline(offline);
    }
}

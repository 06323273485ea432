package app.analytics.plugin;

public final class AndroidNetworkListener {
    public final ab.d_2 amplitude;

    public AndroidNetworkListener(ab.d_2 amplitude) {
        this.amplitude = amplitude;
    }

    /**
     * Sets offline unconditionally; this class never sets the flag back to false.
     */
    public final void onNetworkUnavailable() {
        ab.d_2 amplitude = this.amplitude;
        amplitude.k.a("AndroidNetworkListener, onNetworkUnavailable.");
        ab.e_2 configuration = amplitude.a_2;
        Boolean offline = Boolean.TRUE;
        ((la.f_2) configuration).D = offline;
    }
}

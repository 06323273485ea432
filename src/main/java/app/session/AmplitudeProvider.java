/*
 * Supplies a single lazily built analytics plugin. Kind 1 uses the secondary initializer and any
 * other kind the default one, and every create call returns that same cached instance whatever
 * client is passed in.
 */
package app.session;

import analytics.AnalyticsClient;
import analytics.PluginFactory;

import initializers.Initializers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import plugins.AnalyticsPlugin;

public final class AmplitudeProvider implements PluginFactory {
    public final int mode;
    public final Lazy instance;

    public AmplitudeProvider(int kind) {
        this.mode = kind;
        if (kind != 1) {
            this.instance = LazyKt.lazy(Initializers.DEFAULT_PLUGIN_INITIALIZER);
            return;
        }
        this.instance = LazyKt.lazy(Initializers.SECONDARY_PLUGIN_INITIALIZER);
    }

    public final AnalyticsPlugin resolve() {
        int kind = this.mode;
        Lazy lazy = this.instance;
        // Both branches read the same Lazy, so the plugin is built on first access and reused
        // afterwards.
        switch (kind) {
            case 0: {
                return (AnalyticsPlugin)lazy.getValue();
            }
            default: {
                return (AnalyticsPlugin)lazy.getValue();
            }
        }
    }

    @Override
    public final AnalyticsPlugin create(AnalyticsClient amplitude) {
        switch (this.mode) {
            case 0: {
                // The client is only null-checked and otherwise unused.
                Intrinsics.checkNotNullParameter(amplitude, "amplitude");
                return this.resolve();
            }
            default: {
                Intrinsics.checkNotNullParameter(amplitude, "amplitude");
                return this.resolve();
            }
        }
    }
}

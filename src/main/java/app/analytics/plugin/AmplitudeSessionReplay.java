/*
 * Creates a session replay recorder by passing every constructor argument unchanged to the
 * library's SessionReplay constructor, adding only a fixed library identifier string in the slot
 * before the last flag. The class keeps no state of its own.
 */
package app.analytics.plugin;

import android.content.Context;

import com.amplitude.android.sessionreplay.SessionReplay;
import com.amplitude.android.sessionreplay.config.PrivacyConfig;
import com.amplitude.android.sessionreplay.internal.InternalOptions;
import com.amplitude.common.Logger;
import com.amplitude.core.ServerZone;

import kotlin.jvm.internal.Intrinsics;

public final class AmplitudeSessionReplay extends SessionReplay {
    public AmplitudeSessionReplay(String apiKey, Context context, String firstText, long longValue, boolean firstFlag, Number sampleRate, Logger logger, boolean secondFlag, ServerZone serverZone, String secondText, Integer firstInteger, Integer secondInteger, InternalOptions internalOptions, PrivacyConfig privacyConfig, boolean thirdFlag) {
        super(apiKey, context, firstText, longValue, firstFlag, sampleRate, logger, secondFlag, serverZone, secondText, firstInteger, secondInteger, internalOptions, privacyConfig, "plugin-session-replay-android/0.20.3", thirdFlag);
        // apiKey, context, sampleRate, serverZone, internalOptions and privacyConfig must be
        // non-null, and each check throws on null. These checks run only after the superclass
        // constructor has returned.
        Intrinsics.checkNotNullParameter(apiKey, "apiKey");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sampleRate, "sampleRate");
        Intrinsics.checkNotNullParameter(serverZone, "serverZone");
        Intrinsics.checkNotNullParameter(internalOptions, "internalOptions");
        Intrinsics.checkNotNullParameter(privacyConfig, "privacyConfig");
    }
}

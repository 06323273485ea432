/*
 * Runs as a coroutine body that probes the device's connectivity once and writes the result as the
 * offline setting of an Amplitude configuration. invoke builds a fresh instance through create and
 * runs invokeSuspend directly, which never suspends. The connectivity checker comes from the
 * shared holder and must be assigned there first. Every path that cannot decide counts as
 * connected, so offline becomes true only on a clear negative answer.
 */
package app.analytics.plugin;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class NetworkConnectivityCheck extends SuspendLambda implements Function2 {
    public final com.amplitude.core.Amplitude amplitude;
    public final ConnectivityHolder holder;

    public NetworkConnectivityCheck(com.amplitude.core.Amplitude amplitude, ConnectivityHolder connectivityHolder, Continuation continuation) {
        super(2, continuation);
        this.amplitude = amplitude;
        this.holder = connectivityHolder;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NetworkConnectivityCheck(this.amplitude, this.holder, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope argument is only cast and never used; the new instance shares this one's
        // amplitude and holder.
        NetworkConnectivityCheck check = (NetworkConnectivityCheck) create((kotlinx.coroutines.CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        check.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        com.amplitude.core.Configuration configuration = this.amplitude.a_2;
        com.amplitude.android.utilities.AndroidNetworkConnectivityChecker networkConnectivityChecker = this.holder.checker;
        // If the holder's checker was never set, this throws UninitializedPropertyAccessException
        // instead of treating the device as connected.
        if (networkConnectivityChecker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("networkConnectivityChecker");
            throw null;
        }
        com.amplitude.common.Logger logger = networkConnectivityChecker.b;
        boolean connected;
        // When this flag is false, no probe is made and the device counts as connected.
        if (networkConnectivityChecker.c) {
            try {
                Object systemService = networkConnectivityChecker.a.getSystemService("connectivity");
                if (systemService instanceof ConnectivityManager) {
                    // This flag chooses the NetworkCapabilities route over the NetworkInfo route;
                    // both routes start from not connected.
                    boolean useCapabilities = networkConnectivityChecker.d;
                    connected = false;
                    if (useCapabilities) {
                        Network activeNetwork = ((ConnectivityManager) systemService).getActiveNetwork();
                        // No active network, or an active network with neither transport, leaves
                        // connected false.
                        if (activeNetwork != null) {
                            NetworkCapabilities networkCapabilities = ((ConnectivityManager) systemService)
                                    .getNetworkCapabilities(activeNetwork);
                            // Wi-Fi or cellular transport
                            if (networkCapabilities != null
                                    && (networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(0))) {
                                connected = true;
                            }
                        }
                    } else {
                        NetworkInfo activeNetworkInfo = ((ConnectivityManager) systemService).getActiveNetworkInfo();
                        // A network that is still connecting already counts as connected.
                        if (activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting()) {
                            connected = true;
                        }
                    }
                } else {
                    logger.a("Service is not an instance of ConnectivityManager. Offline mode is not supported");
                    // Without a ConnectivityManager, connectivity cannot be probed, so the device
                    // counts as connected.
                    connected = true;
                }
            } catch (Throwable th) {
                logger.warn("Error checking network connectivity: " + th.getMessage());
                logger.warn(kotlin.ExceptionsKt.stackTraceToString(th));
                // Any failure while probing is logged with its stack trace and also counts as
                // connected.
                connected = true;
            }
        } else {
            connected = true;
        }
        // Example: active Wi-Fi gives offline false, and no active network gives offline true. The
        // cast below throws ClassCastException for any Configuration that is not the Android one.
        Boolean offline = !connected;
        ((com.amplitude.android.Configuration) configuration).D = offline;
        return Unit.INSTANCE;
    }
}

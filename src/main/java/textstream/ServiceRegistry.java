package textstream;

import java.util.List;
import java.util.ServiceLoader;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class ServiceRegistry {
    /**
     * Loaded once, at class initialisation, using the provider type's own class loader.
     */
    public static final List services;

    static {
        // Providers are discovered through the ServiceLoader mechanism.
        ServiceLoader loader = ServiceLoader.load(te.d_2.class, te.d_2.class.getClassLoader());
        Intrinsics.X(loader, "load(it, it.classLoader)");
        services = CollectionsKt.t5(loader);
    }
}

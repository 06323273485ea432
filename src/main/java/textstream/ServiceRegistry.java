/*
 * Holds the KotlinxSerializationExtensionProvider implementations found on the classpath. They are
 * loaded once, when the class initializes, through the provider interface's own class loader.
 */
package textstream;

import java.util.List;
import java.util.ServiceLoader;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import io.ktor.serialization.kotlinx.KotlinxSerializationExtensionProvider;

public abstract class ServiceRegistry {
    public static final List services;

    static {
        // Providers are discovered through the ServiceLoader mechanism.
        ServiceLoader loader = ServiceLoader.load(KotlinxSerializationExtensionProvider.class, KotlinxSerializationExtensionProvider.class.getClassLoader());
        Intrinsics.checkNotNullExpressionValue(loader, "load(it, it.classLoader)");
        // toList walks the loader eagerly, so every provider is created during class
        // initialization. A bad provider entry makes that initialization fail.
        services = CollectionsKt.toList(loader);
    }
}

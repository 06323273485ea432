/*
 * Supplies a BuiltInsLoader on demand by asking Java's ServiceLoader for registered
 * implementations.
 */
package app.builtins

import java.util.ServiceLoader
import kotlin.reflect.jvm.internal.impl.builtins.BuiltInsLoader

object BuiltInsLoaderFactory : Function0<BuiltInsLoader> {
    override fun invoke(): BuiltInsLoader {
        // The lookup uses the class loader that loaded BuiltInsLoader itself. The first
        // implementation found is returned, and finding none throws IllegalStateException.
        val loaders =
            ServiceLoader.load(BuiltInsLoader::class.java, BuiltInsLoader::class.java.classLoader)
        return loaders.firstOrNull()
            ?: throw IllegalStateException("No BuiltInsLoader implementation was found. Please ensure that the META-INF/services/ is not stripped from your application and that the Java virtual machine is not running under a security manager")
    }
}

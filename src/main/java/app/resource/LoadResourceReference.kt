/*
 * Wraps ResourceLoader.loadResource as a one-argument function reference, so it can be passed
 * where a (String) -> InputStream is expected while still reporting its name, owner and JVM
 * signature to Kotlin reflection.
 */
package app.resource

import java.io.InputStream
import kotlin.jvm.internal.FunctionReference
import kotlin.reflect.KDeclarationContainer
import kotlin.jvm.internal.Reflection

class LoadResourceReference(receiver: ResourceLoader) :
  FunctionReference(1, receiver),
  Function1<String, InputStream>
{
  override fun getName(): String = "loadResource"

  override fun getOwner(): KDeclarationContainer =
    Reflection.getOrCreateKotlinClass(ResourceLoader::class.java)

  override fun getSignature(): String =
    "loadResource(Ljava/lang/String;)Ljava/io/InputStream;"

  override fun invoke(p0: String): InputStream =
    ResourceLoader.loadResource(p0)
}

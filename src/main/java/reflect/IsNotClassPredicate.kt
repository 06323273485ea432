package reflect

import kotlin.reflect.jvm.internal.impl.descriptors.ConstructorDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor

object IsNotClassPredicate : (DeclarationDescriptor) -> Boolean {
    /**
     * Inverse test: every DeclarationDescriptor passes except ConstructorDescriptor instances.
     */
    override fun invoke(it: DeclarationDescriptor): Boolean = it !is ConstructorDescriptor
}

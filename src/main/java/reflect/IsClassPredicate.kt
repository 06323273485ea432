package reflect

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor

object IsClassPredicate : (DeclarationDescriptor) -> Boolean {
    /**
     * Matches only CallableDescriptor instances; every other DeclarationDescriptor yields false.
     */
    override fun invoke(it: DeclarationDescriptor): Boolean = it is CallableDescriptor
}

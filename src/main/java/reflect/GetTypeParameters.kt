package reflect

import kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor

object GetTypeParameters : (DeclarationDescriptor) -> Any {
    override fun invoke(it: DeclarationDescriptor): Any {
        // Unchecked cast: a DeclarationDescriptor that is not a CallableDescriptor throws ClassCastException.
        val typeParameters = (it as CallableDescriptor).typeParameters
        return typeParameters.asSequence()
    }
}

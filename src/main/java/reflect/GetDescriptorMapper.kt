package reflect

import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.impl.PackageFragmentDescriptorImpl

object GetDescriptorMapper : (PackageFragmentDescriptor) -> Any? {
    /**
     * The cast targets PackageFragmentDescriptorImpl, not the imported PackageFragmentDescriptor; mismatches throw.
     */
    override fun invoke(it: PackageFragmentDescriptor): Any? = (it as PackageFragmentDescriptorImpl).fqName
}

package app.builtins

import app.descriptors.Descriptor

internal class DescriptorProvider(
    private val holder: DescriptorHolder,
    private val kind: Int
) : Function0<Any> {
    fun createDescriptor(): Descriptor {
        // Kind 0 resolves the secondary name, and every other kind resolves the primary name.
        return when (kind) {
            0 -> BuiltInNames.rootDescriptor.resolve(holder.secondaryName)
            else -> BuiltInNames.rootDescriptor.resolve(holder.primaryName)
        }
    }

    override fun invoke(): Any {
        return createDescriptor()
    }
}

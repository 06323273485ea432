package app.builtins

import kotlin.reflect.jvm.internal.impl.builtins.PrimitiveType
import kotlin.reflect.jvm.internal.impl.builtins.StandardNames
import kotlin.reflect.jvm.internal.impl.name.FqName

internal class DescriptorProvider(
    private val holder: PrimitiveType,
    private val kind: Int
) : Function0<Any> {
    fun createDescriptor(): FqName {
        // Kind 0 resolves the array type name, and every other kind resolves the type name.
        return when (kind) {
            0 -> StandardNames.BUILT_INS_PACKAGE_FQ_NAME.child(holder.arrayTypeName)
            else -> StandardNames.BUILT_INS_PACKAGE_FQ_NAME.child(holder.typeName)
        }
    }

    override fun invoke(): Any {
        return createDescriptor()
    }
}

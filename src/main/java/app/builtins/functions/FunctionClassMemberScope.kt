/*
 * Supplies the declared member functions of a function-type class descriptor by overriding
 * computeDeclaredFunctions from GivenFunctionsMemberScope. Function and SuspendFunction kinds each
 * get a single invoke descriptor, and every other kind gets none.
 */
package app.builtins.functions

import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionClassDescriptor
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionInvokeDescriptor
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionTypeKind
import kotlin.reflect.jvm.internal.impl.descriptors.FunctionDescriptor
import kotlin.reflect.jvm.internal.impl.resolve.scopes.GivenFunctionsMemberScope
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

class FunctionClassMemberScope(
    storageManager: StorageManager,
    containingClass: FunctionClassDescriptor,
) : GivenFunctionsMemberScope(storageManager, containingClass) {
    override fun computeDeclaredFunctions(): List<FunctionDescriptor> {
        // The constructor only accepts a FunctionClassDescriptor, so this cast recovers that type
        // from the base class property.
        val functionClass = containingClass as FunctionClassDescriptor
        return if (functionClass.functionTypeKind == FunctionTypeKind.Function.INSTANCE) {
            // The two branches differ only in the flag passed to create: false for the plain
            // Function kind and true for SuspendFunction.
            listOf(FunctionInvokeDescriptor.Factory.create(functionClass, false))
        } else if (functionClass.functionTypeKind == FunctionTypeKind.SuspendFunction.INSTANCE) {
            listOf(FunctionInvokeDescriptor.Factory.create(functionClass, true))
        } else {
            emptyList()
        }
    }
}

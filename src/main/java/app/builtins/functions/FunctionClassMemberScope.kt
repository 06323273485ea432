package app.builtins.functions

import descriptors.FunctionDescriptor
import invoke.FunctionInvokeFactory
import scopes.DeclaredFunctionsScope
import storage.StorageManager

class FunctionClassMemberScope(
    storageManager: StorageManager,
    containingClass: FunctionClassDescriptor,
) : DeclaredFunctionsScope(storageManager, containingClass) {
    /**
     * Yields at most one invoke member: the flag is false for FUNCTION and true for
     * SUSPEND_FUNCTION. Every other kind declares no functions here.
     */
    override fun computeFunctions(): List<FunctionDescriptor> {
        val functionClass = containingClass as FunctionClassDescriptor
        return if (functionClass.functionKind == FunctionKind.FUNCTION) {
            listOf(FunctionInvokeFactory.create(functionClass, false))
        } else if (functionClass.functionKind == FunctionKind.SUSPEND_FUNCTION) {
            listOf(FunctionInvokeFactory.create(functionClass, true))
        } else {
            emptyList()
        }
    }
}

/*
 * Keeps a class descriptor with a scope value that LockBasedStorageManager computes lazily. An
 * EventCallback bound to this holder produces the value under that manager's lock on first access,
 * and later reads reuse it.
 */
package reflect

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import app.replay3.EventCallback
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager


class ModuleScopeHolder(
    val owner: ClassDescriptor,
    moduleDescriptor: kotlin.reflect.jvm.internal.impl.storage.StorageManager,
    val scopeFactory: (Any?) -> Any?,
    val moduleContext: kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
) {
    /**
     * moduleDescriptor must be a LockBasedStorageManager, else construction throws ClassCastException.
     */
    val scopeForOwnerModule by LockBasedStorageManager.LockBasedNotNullLazyValue((moduleDescriptor as LockBasedStorageManager), EventCallback(this, 15))

    companion object
}

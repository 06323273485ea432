package reflect

import reflect.g_2
import app.replay3.EventCallback
import oj.k_2
import oj.p_2


class ModuleScopeHolder(
    val owner: g_2,
    moduleDescriptor: kotlin.reflect.jvm.internal.impl.storage.StorageManager,
    val scopeFactory: (Any?) -> Any?,
    val moduleContext: kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner
) {
    /**
     * moduleDescriptor must be a p_2, else construction throws ClassCastException.
     */
    val scopeForOwnerModule by k_2((moduleDescriptor as p_2), EventCallback(this, 15))

    companion object
}

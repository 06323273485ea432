/*
 * Ranks visibilities: both private kinds 0, internal and protected 1, public 2. Visibilities not
 * listed are absent, so lookups return null.
 */
package reflect

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities

abstract class VarianceTable {

    companion object {
        @JvmField
        val variances: Map<Any?, Int> = buildMap {
            put(Visibilities.PrivateToThis.INSTANCE, 0)
            put(Visibilities.Private.INSTANCE, 0)
            put(Visibilities.Internal.INSTANCE, 1)
            put(Visibilities.Protected.INSTANCE, 1)
            put(Visibilities.Public.INSTANCE, 2)
        }
    }
}

/*
 * Invoked with a ColumnScope, a Composer and change flags, it either skips its group or hands the
 * two stored content lambdas to TabBaselineLayout.
 */
package app.lambdas

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.TabBaselineLayout
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda

import kotlin.jvm.internal.Lambda

/**
 * This is a column slot that lays out leading and trailing through TabBaselineLayout.
 */
class ScaffoldContentLambda(
    leading: ComposableLambda,
    trailing: Function2<*, *, *>,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    /**
     * leading is stored as a plain Function2 even though the constructor takes a ComposableLambda.
     */
    @JvmField val leading: Function2<*, *, *> = leading
    @JvmField val trailing: Function2<*, *, *> = trailing

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as ColumnScope
        val composer = p2 as Composer
        // Skipping needs bit 16 set and bit 1 clear. Flags of 16 skip when composer.skipping is
        // true, while 17 or 0 recompose.
        if (((p3 as Number).toInt() and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            TabBaselineLayout(leading, trailing, composer, 0)
        }
        return Unit
    }
}

/*
 * It stores every argument of one SignupForm call so the form can be composed again later from a
 * Composer and flags. The file-level suppressions let it reach Compose runtime members that are
 * not normally visible, such as updateChangedFlags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.phone

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.unit.LayoutDirection
import app.ui.components.SignupForm
import kotlin.jvm.internal.Lambda

/** Calls SignupForm again with the captured arguments. */
@Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
class SignupFormContent(
    @JvmField val enabled: Boolean,
    @JvmField val spacing: Float,
    @JvmField val style: LayoutDirection,
    @JvmField val options: List<Any?>,
    @JvmField val content: Function2<Composer?, Int, Unit>,
    @JvmField val onSelect: (Any?) -> Unit,
    @JvmField val changedFlags: Int,
    @JvmField val kind: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * The incoming `i` is ignored. Flags come from the stored `changedFlags` with bit 1 forced on,
     * so a stored 6 becomes 7 before updateChangedFlags adjusts it.
     */
    override fun invoke(
        composer: Composer,
        i: Int,
    ) {
        // Both branches pass the stored arguments in the same order, so every `kind` composes the
        // same form.
        val form: @Composable () -> Unit = {
            when (kind) {
                0 -> SignupForm(enabled, spacing, style, options, content, onSelect)
                else -> SignupForm(enabled, spacing, style, options, content, onSelect)
            }
        }
        // A composable lambda is a Function2<Composer, Int, Unit> at runtime.
        (form as Function2<Composer, Int, Unit>).invoke(composer, updateChangedFlags(changedFlags or 1))
    }
}

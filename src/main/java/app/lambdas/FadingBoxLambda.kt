/*
 * Composes a faded placeholder as one layout node: the incoming modifier gets alpha applied, the
 * node is measured with a top-start box policy, and its child is the placeholder content wrapped
 * in Decoration. The caller passes a Modifier, the Composer and an integer of change flags, and
 * those flags decide whether the whole group may be skipped. The text color comes from colors for
 * the current enabled value, and the text style is the theme's subtitle1.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lambdas

import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.ui.materialize
import androidx.compose.material.MaterialTheme
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.node.ComposeUiNode

import androidx.compose.ui.graphics.Color
import androidx.compose.material.Decoration
import androidx.compose.material.TextFieldColors

import kotlin.jvm.internal.Lambda

// Placeholder slot: a box faded by alpha that decorates the placeholder content.
class FadingBoxLambda(
    @JvmField val alpha: Float,
    @JvmField val colors: TextFieldColors,
    @JvmField val enabled: Boolean,
    @JvmField val placeholder: Function2<*, *, *>,
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val modifier = p1 as Modifier
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // When the caller left the two low bits of changed clear, the modifier is compared through
        // composer.changed. If it differs, 4 is or-ed in, and if it is equal, 2 is. For example,
        // changed 16 with an equal modifier gives 18.
        val dirty = if ((changed and 6) == 0) {
            changed or (if (composer.changed(modifier)) 4 else 2)
        } else {
            changed
        }
        // Skipping needs bit 1 clear and exactly the 2 and 16 bits set among 0x13. A dirty value
        // of 18 passes, while 20 (modifier changed) masks to 16 and recomposes the body.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val fadedModifier = modifier.alpha(alpha)
            val content = placeholder
            val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
            val impl = composer as Composer
            val keyHash = impl.compoundKeyHash
            val locals = impl.currentCompositionLocalMap
            val materialized = composer.materialize(fadedModifier)
            val constructor = ComposeUiNode.Constructor
            // A composer whose applier is not an Applier gets invalidApplier and a
            // NullPointerException before any node is started.
            if (impl.applier !is Applier<*>) {
                invalidApplier()
                throw NullPointerException()
            }
            // This startReusableNode is closed by the endNode below. In insert mode a new node is
            // built from ComposeUiNode.Constructor; otherwise the existing node is reused.
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(constructor)
            } else {
                impl.useNode()
            }
            ui.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
            ui.set(composer, locals, ComposeUiNode.SetResolvedCompositionLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is written only on insert, or when the stored slot value differs from
            // compoundKeyHash.
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                ui.setCompositeKeyHash(keyHash, impl, keyHash, setKeyHash)
            }
            ui.set(composer, materialized, ComposeUiNode.SetModifier)
            // Decoration runs between startReusableNode and endNode, so the placeholder content
            // becomes a child of this node.
            Decoration(
                (colors.placeholderColor(enabled, composer).value as Color),
                MaterialTheme.typography.subtitle1,
                null,
                content,
                composer,
                0,
                4,
            )
            impl.endNode()
        }
        return Unit
    }
}

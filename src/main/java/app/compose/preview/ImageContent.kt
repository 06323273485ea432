/*
 * Renders an Image in one of three layouts, chosen by kind, when the Compose runtime invokes it
 * with a composer and change flags. Kinds 0 and 1 both pass the image to a1_2.d with a fillMaxSize
 * modifier; kind 0 also builds a placeholder from the logo_placeholder drawable, while kind 1
 * passes null in that position. Any other kind emits a Box layout node with a background and
 * passes the image inside it along with a list of two colours. Each branch first checks the change
 * flags and may skip its whole group. The Box branch must pair startReusableNode with endNode.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.preview


import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.background
import app1001.common.domain.model.Image
import androidx.compose.ui.layout.MeasurePolicy
import app.ui.compose.a1_2
import androidx.compose.ui.Modifier
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import tv.app1001.android.R
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Applier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ComposeUiNode
class ImageContent(
    val image: Image,
    val kind: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * kind is fixed when the instance is built, so one instance always takes the same branch; any
     * value other than 0 or 1, including a negative one, falls to the Box branch.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            // The mask 0xb keeps bits 0, 1 and 3, and skipping is tried only when just bit 1
            // survives. For example, changed 6 gives 2 and may skip, while 3 or 10 recompose. Even
            // then, skipToGroupEnd runs only if the composer reports skipping.
            0 -> {
                // Nothing changed and the composer may skip this group
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val fillElement: Modifier = Modifier.fillMaxSize()
                val placeholderPainter = androidx.compose.ui.res.painterResource(R.drawable.logo_placeholder, composer, 0)
                val contentScale = cn.f_2.o
                // Only kind 0 fills this argument slot; kind 1 passes null there and otherwise
                // differs only in its trailing flag numbers.
                val placeholder = dn.e_2(placeholderPainter, 1f, null, contentScale)
                a1_2.d(image, null, fillElement, null, placeholder, null, null, null, 0f, null, 0, null, composer, Image.`$stable` or 33200, 0, 4072)
            }
            1 -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val fillElement: Modifier = Modifier.fillMaxSize()
                a1_2.d(image, null, fillElement, null, null, null, null, null, 0f, null, 0, null, composer, Image.`$stable` or 432, 0, 4088)
            }
            else -> {
                if ((changed and 0xb) == 2) {
                    val composerImpl = composer as Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                val boxModifier: Modifier = Modifier.background(a1_2.e1(composer).d())
                // TopStart with propagateMinConstraints false, so the child is placed at the
                // top-left and gets no minimum size from the Box.
                val measurePolicy: MeasurePolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val composerImpl = composer as Composer
                val compositeKeyHash = composerImpl.compoundKeyHash
                val localMap: CompositionLocalMap = composerImpl.currentCompositionLocalMap
                val materializedModifier: Modifier = composer.materialize( boxModifier)
                val nodeFactory = ComposeUiNode.Constructor
                if (composerImpl.applier !is Applier) {
                    androidx.compose.runtime.invalidApplier()
                }
                // Emit the box layout node
                composerImpl.startReusableNode()
                // A node is created only while inserting, as on first composition; on
                // recomposition the node already at this position is reused.
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                ui.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy)
                ui.set(composer, localMap, ComposeUiNode.SetResolvedCompositionLocals)
                val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written on insertion or when the remembered hash differs, so an
                // unchanged hash causes no update.
                if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
                    ui.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                }
                ui.set(composer, materializedModifier, ComposeUiNode.SetModifier)
                // matchParentSize sizes the image to the Box only after the Box is measured, so
                // the image does not take part in the Box's own size.
                val imageModifier: Modifier = with(BoxScopeInstance) { Modifier.matchParentSize() }
                val gradientColors = arrayOf(
                    Color.Transparent,
                    Color.Black.copy(alpha = 0.5f),
                )
                a1_2.d(image, null, mn.b_2.v1(imageModifier, listOf(*gradientColors)), null, null, null, xm.s_2.j, null, 0f, null, 0, null, composer, Image.`$stable` or 1572912, 0, 4024)
                // Closes the node opened by startReusableNode; everything emitted by the image
                // call in between becomes the Box's child.
                composerImpl.endNode()
            }
        }
    }
}

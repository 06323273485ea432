/*
 * Wraps a composable content lambda b in Material settings chosen by a_2: a typography text style,
 * a LocalContentAlpha level, a centered box with a FAB-size minimum, or a mix of these. The
 * combining cases build another instance of this class with b and a lower index, remember it as a
 * composable lambda under a fixed key, and pass it to the outer provider. So case 1 nests case 0,
 * case 3 nests case 2 and case 7 nests case 6. Every case begins with the same skip check.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.compose


import androidx.compose.material.ContentAlpha
import androidx.compose.material.FabSize
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Applier
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode

class a(
    val b: (Composer, Int) -> Unit,
    val a_2: Int,
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, i: Int) {
        when (a_2) {
            0 -> {
                // This skip check is shared by every case. When the low two bits of i equal 2 and
                // the composer reports skipping, the group is skipped and b is not invoked, so the
                // last composed content stays. Any other low bits go on to compose.
                if ((i and 3) == 2) {
                    val composerImpl = composer as Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // ProvideTextStyle merges subtitle1 into the current text style for everything b
                // emits; b gets flags 0.
                ProvideTextStyle(MaterialTheme.typography.subtitle1, b, composer, 0)
            }
            1 -> {
                if ((i and 3) == 2) {
                    val composerImpl = composer as Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // This provides a value and then renders case 0, which applies subtitle1 of
                // MaterialTheme.typography to b.
                androidx.compose.runtime.CompositionLocalProvider(LocalContentAlpha.provides(ContentAlpha.high), androidx.compose.runtime.internal.rememberComposableLambda(770166432, a(b, 0), composer), composer, 56)
            }
            // Case 2 applies body2 the way case 0 applies subtitle1; case 3 reaches it through a
            // nested instance.
            2 -> {
                if ((i and 3) == 2) {
                    val composerImpl = composer as Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                ProvideTextStyle(MaterialTheme.typography.body2, b, composer, 0)
            }
            3 -> {
                if ((i and 3) == 2) {
                    val composerImpl = composer as Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // This is the same as case 1 but uses ContentAlpha.medium and case 2, which applies body2.
                androidx.compose.runtime.CompositionLocalProvider(LocalContentAlpha.provides(ContentAlpha.medium), androidx.compose.runtime.internal.rememberComposableLambda(2115920639, a(b, 2), composer), composer, 56)
            }
            // Case 4 sets only the high content alpha and passes b straight to the provider, with
            // no text style, unlike case 1.
            4 -> {
                if ((i and 3) == 2) {
                    val composerImpl = composer as Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                androidx.compose.runtime.CompositionLocalProvider(LocalContentAlpha.provides(ContentAlpha.high), b, composer, 8)
            }
            5 -> {
                if ((i and 3) == 2) {
                    val composerImpl = composer as Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // Case 5 and the else branch differ only in using caption or button of
                // MaterialTheme.typography.
                ProvideTextStyle(
                    MaterialTheme.typography.caption.copy(textAlign = androidx.compose.ui.text.style.TextAlign.Center),
                    b,
                    composer,
                    0,
                )
            }
            // Case 6 emits one layout node itself instead of calling Box. The node uses a centered
            // box measure policy with propagateMinConstraints false, so b is centered and the
            // FabSize minimum applies to the node, not to b.
            6 -> {
                if ((i and 3) == 2) {
                    val composerImpl = composer as Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // Box node of a fixed size around the content.
                val modifierCompanion = Modifier
                // FabSize is read as a plain number and turned back into dp for both width and
                // height, so the minimum is square.
                val size = FabSize.value
                val boxModifier = modifierCompanion.defaultMinSize(size.dp, size.dp)
                val boxPolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(androidx.compose.ui.Alignment.Center, false)
                val composerImpl = composer as Composer
                val keyHash = composerImpl.compoundKeyHash
                val locals = composerImpl.currentCompositionLocalMap
                val materializedModifier = composer.materialize( boxModifier)
                val nodeFactory = ComposeUiNode.Constructor
                if (composerImpl.applier !is Applier) {
                    androidx.compose.runtime.invalidApplier()
                    throw NullPointerException()
                }
                // Keep this order: startReusableNode, then createNode on first insertion or
                // useNode to reuse the node on recomposition, then the node values, then b, then
                // endNode. Content composed outside this bracket would not become children of this
                // node.
                composerImpl.startReusableNode()
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory)
                } else {
                    composerImpl.useNode()
                }
                ui.set(composer, boxPolicy, ComposeUiNode.SetMeasurePolicy)
                ui.set(composer, locals, ComposeUiNode.SetResolvedCompositionLocals)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written on first insertion or when the remembered value differs
                // from it; otherwise that write is skipped.
                if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                    ui.setCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                }
                ui.set(composer, materializedModifier, ComposeUiNode.SetModifier)
                // b composes while the node is open, so whatever it emits becomes a child of this
                // box.
                b.invoke(composer, 0)
                composerImpl.endNode()
            }
            7 -> {
                if ((i and 3) == 2) {
                    val composerImpl = composer as Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                // This wraps the case 6 box in MaterialTheme.typography.button.
                ProvideTextStyle(MaterialTheme.typography.button, androidx.compose.runtime.internal.rememberComposableLambda(-1567914264, a(b, 6), composer), composer, 48)
            }
            8 -> {
                if ((i and 3) == 2) {
                    val composerImpl = composer as Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                n5.i_2.s(b, composer, 0)
            }
            else -> {
                // Reached for a_2 of 9 or more and for negative values.
                if ((i and 3) == 2) {
                    val composerImpl = composer as Composer
                    if (composerImpl.skipping) {
                        composerImpl.skipToGroupEnd()
                        return
                    }
                }
                ProvideTextStyle(
                    MaterialTheme.typography.button.copy(textAlign = androidx.compose.ui.text.style.TextAlign.Center),
                    b,
                    composer,
                    0,
                )
            }
        }
    }
}

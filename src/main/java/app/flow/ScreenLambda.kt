/*
 * Builds one two-argument function object whose behavior is fixed by the index it is constructed
 * with. Indexes 0 to 4 are fold steps over coroutine context elements: an equality test, two
 * counters, a first-ThreadContextElement finder, and a step that saves each ThreadContextElement's
 * thread context into a ThreadState. Indexes 5 and 6 build kotlinx.serialization serializers for a
 * KClass with type arguments through createType. Every other index goes to the Composer overload,
 * which emits nodes, icons, images and text, or calls other composables, behind a per-branch skip
 * check. The companion holds shared instances for some indexes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow


import androidx.compose.ui.materialize
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.internal.ThreadState
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.parametrizedSerializerOrNull
import kotlinx.serialization.serializersForParameters
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.compose.getAppColors
import kotlin.jvm.functions.Function2
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.ui.unit.dp
import tv.app1001.android.R
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Applier
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.node.ComposeUiNode

/**
 * Lambda(2) declares arity 2 to match Function2. Apart from the index fixed at construction,
 * invoke reads no state of its own, so one instance can be shared between callers.
 */
class ScreenLambda(val index: Int) : kotlin.jvm.internal.Lambda<Any?>(2), Function2<Any?, Any?, Any?> {
    /**
     * Dispatches on index. Indexes 0 to 6 treat the arguments as fold or serializer inputs. Every
     * other index casts first to Composer and second to Int and runs the composable overload. A
     * cast fails when a caller pairs an index with arguments of the wrong type, so each index must
     * get matching arguments.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any?, second: Any?): Any? = when(index) {
        // Index 0 compares with ==, which calls equals. Two nulls give true, and a null against a
        // non-null gives false without throwing.
        0 -> first == second

        // Index 1 counts context elements. The casts only check types, and the result is the
        // accumulator plus one, so a fold starting at 0 over three elements ends at 3.
        1 -> {
            first as Int
            second as kotlin.coroutines.CoroutineContext.Element
            first + 1
        }

        2 -> {
            second as kotlin.coroutines.CoroutineContext.Element
            // Only ThreadContextElement elements change the accumulator; any other element returns first
            // unchanged.
            if (second is ThreadContextElement<*>) {
                // A missing or non-Int accumulator counts as 1, so null becomes 2. An accumulator
                // of 0 is replaced by the element itself, so the result may be a ThreadContextElement rather than
                // an Int.
                val count = (first as? Int) ?: 1
                // For example, an accumulator of 3 with a ThreadContextElement gives 4, and an
                // accumulator of 0 gives back the element itself.
                if (count == 0) second else count + 1
            } else first
        }

        3 -> {
            // Keeps the first ThreadContextElement seen: a non-null first is returned as is, otherwise second is
            // taken only if it is a ThreadContextElement, else null.
            val element = first as ThreadContextElement<*>?
            second as kotlin.coroutines.CoroutineContext.Element
            // Once a non-null element is held, later elements are ignored. Over a context with two
            // ThreadContextElements, the fold therefore yields the one met first.
            element ?: if (second is ThreadContextElement<*>) second else null
        }

        4 -> {
            // Index 4 needs a ThreadState accumulator. A failed cast throws before anything is
            // written.
            first as ThreadState
            second as kotlin.coroutines.CoroutineContext.Element
            // Stores the element's value in values and the element in elements at the same slot, then advances
            // i. values and elements need room for every slot, or the write throws
            // ArrayIndexOutOfBoundsException.
            if (second is ThreadContextElement<*>) {
                // updateThreadContext runs before a slot is claimed, so if it throws, i, values
                // and elements are all left as they were.
                val value = second.updateThreadContext(first.context)
                val slot = first.i
                first.values[slot] = value
                // Both writes use the slot read before the increment. With i at 2, the value goes
                // to values[2], the element goes to elements[2], and i becomes 3.
                first.i = slot + 1
                first.elements[slot] = second
            }
            // The same ThreadState is returned for every element, ThreadContextElement or not. A
            // fold therefore threads one object through and ends with it holding every saved
            // value.
            first
        }

        // Indexes 5 and 6 share this entry, and createType chooses the wrapping by reading index
        // again.
        5, 6 -> createType(first as kotlin.reflect.KClass, (second as List<*>))

        else -> invoke(first as Composer, second as Int)
    }

    /**
     * 5 and 6 differ only in the wrapping.
     */
    fun createType(clazz: kotlin.reflect.KClass, types: List<*>): KSerializer<*>? = when(index) {
        // Builds serializers for each entry of types from an empty module, then asks clazz for a
        // parametrized serializer built from them. The lambda reads types[0], so an empty types
        // list throws IndexOutOfBoundsException if parametrizedSerializerOrNull calls it.
        5 -> {
            // The !! throws NullPointerException when serializersForParameters yields null for the given types.
            val serializers = EmptySerializersModule().serializersForParameters(types, true)!!
            // A null from parametrizedSerializerOrNull is returned as is.
            clazz.parametrizedSerializerOrNull(serializers) { (types[0] as kotlin.reflect.KType).classifier }
        }

        else -> {
            // Same lookup as index 5. createType reaches this branch for index 6 and for any index
            // other than 5.
            val serializers = EmptySerializersModule().serializersForParameters(types, true)!!
            // Index 6 also wraps a non-null result with nullable; a null result stays null.
            clazz.parametrizedSerializerOrNull(serializers) { (types[0] as kotlin.reflect.KType).classifier }?.let { it.nullable }
        }
    }

    /**
     * Every branch starts with the same skip check. Only when changed masked with 0xb equals 2 and
     * composer.skipping is true does it call skipToGroupEnd and emit nothing. For example, changed
     * 2 or 6 masks to 2 and can skip, while changed 3 masks to 3 and always emits.
     */
    fun invoke(composer: Composer, changed: Int) {
        // verticalAlignment centers children vertically in the rows of indexes 7 and 10.
        // emptyModifier is the bare Modifier that each branch extends.
        val verticalAlignment: Alignment.Vertical = Alignment.CenterVertically
        val emptyModifier = Modifier
        when(index) {
            // Index 7 draws a box padded 24dp left and right and 8dp top and bottom. Inside it is
            // a row holding a 24dp icon and a bold 18sp title, both tinted getColorOnAccent.
            7 -> {
                // Skip when the composer reports nothing has changed.
                if ((changed and 0xb) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val wrapped = emptyModifier.wrapContentSize()
                    // spacing feeds both the box's vertical padding and the row's gap, and
                    // iconSize feeds both the horizontal padding and the icon size. Changing
                    // either value therefore moves two things at once.
                    val spacing = 8f
                    val iconSize = 24f
                    val padded = wrapped.padding(iconSize.dp, spacing.dp)
                    // The box places its child at TopStart. The false is the
                    // propagateMinConstraints argument.
                    val boxPolicy = androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                    val node = composer as Composer
                    // The key hash and composition locals are read before the box node is started,
                    // and they are applied to that node once it is created or reused.
                    val boxKeyHash = node.compoundKeyHash
                    val boxLocals = node.currentCompositionLocalMap
                    val boxModifier = composer.materialize( padded)
                    val nodeFactory = ComposeUiNode.Constructor
                    // hasApplier is computed once and checked before each node start, for the box
                    // and again for the row. When it is false, invalidApplier is called and the
                    // branch then throws NullPointerException.
                    val hasApplier = node.applier is Applier
                    if (!hasApplier) {
                        androidx.compose.runtime.invalidApplier()
                        throw NullPointerException()
                    }
                    // Create or reuse the layout node, then apply policy, locals, key hash and modifier.
                    node.startReusableNode()
                    if (node.inserting) {
                        // While inserting, a new node is built from ComposeUiNode.Constructor;
                        // otherwise the node already at this position is reused.
                        node.createNode(nodeFactory)
                    } else {
                        node.useNode()
                    }
                    val setPolicy = ComposeUiNode.SetMeasurePolicy
                    ui.set(composer, boxPolicy, setPolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    ui.set(composer, boxLocals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is passed on only while inserting or when the remembered value
                    // differs, so a reused node with an unchanged hash skips this step.
                    if (node.inserting || node.rememberedValue() != boxKeyHash) {
                        ui.setCompositeKeyHash(boxKeyHash, node, boxKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    ui.set(composer, boxModifier, setModifier)
                    // The row is started before the box's endNode, which makes the row the box's
                    // child. The row itself only wraps its content.
                    val rowWrapped = emptyModifier.wrapContentSize()
                    // The row spaces its children by spacing and centers them vertically.
                    val rowPolicy = androidx.compose.foundation.layout.rowMeasurePolicy(Arrangement.spacedBy(spacing), verticalAlignment, composer, 54)
                    val rowKeyHash = node.compoundKeyHash
                    val rowLocals = node.currentCompositionLocalMap
                    val rowModifier = composer.materialize( rowWrapped)
                    if (!hasApplier) {
                        androidx.compose.runtime.invalidApplier()
                        throw NullPointerException()
                    }
                    node.startReusableNode()
                    if (node.inserting) {
                        node.createNode(nodeFactory)
                    } else {
                        node.useNode()
                    }
                    ui.set(composer, rowPolicy, setPolicy)
                    ui.set(composer, rowLocals, setLocals)
                    if (node.inserting || node.rememberedValue() != rowKeyHash) {
                        ui.setCompositeKeyHash(rowKeyHash, node, rowKeyHash, setKeyHash)
                    }
                    ui.set(composer, rowModifier, setModifier)
                    val iconModifier = emptyModifier.size(iconSize.dp)
                    // The icon is R.drawable.ic_family_mode with the content description "icon",
                    // sized by iconSize.
                    Icon(androidx.compose.ui.res.painterResource(R.drawable.ic_family_mode, composer, 6), "icon", iconModifier,
                            getAppColors().getColorOnAccent(), composer, 440, 0)
                    // The title text is read from R.string.familyModeFeatureName during this
                    // composition.
                    val title = androidx.compose.ui.res.stringResource(R.string.familyModeFeatureName, composer, 6)
                    val fontSize = 18.sp
                    val fontWeight = FontWeight.Bold
                    Text(title, null, getAppColors().getColorOnAccent(), fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, null, composer, 199680, 0, 131026)
                    // These two endNode calls close the row and then the box. They must match the
                    // two startReusableNode calls in count and order, or the node tree is left
                    // open.
                    node.endNode()
                    node.endNode()
                }
            }

            // Indexes 8, 14, 15, 23 and 27 only run the skip check and emit nothing on the
            // non-skip path.
            8 -> {
                if ((changed and 0xb) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                }
            }

            9 -> {
                if ((changed and 0xb) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // Modifiers apply in order, so the 4dp bottom padding is added before the
                    // horizontal padding taken from ll.w_2.a. The image is R.drawable.tod_logo.
                    h2.a1_2.A(emptyModifier.padding(bottom = 4f.dp).padding(horizontal = ll.w_2.a), R.drawable.tod_logo, composer, 6, 0)
                }
            }

            // Index 10 nests three nodes. A full-width outer row uses SpaceBetween. Inside it, a
            // Start-arranged row holds a 24dp radio_button_approved icon and a column with the
            // castingStarted text in body2, colored getPrimary.
            10 -> {
                if ((changed and 0xb) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // Padding from en.c_2.d and en.c_2.i is applied before fillMaxWidth, so the
                    // row fills the width that remains inside the padding.
                    val rowWidth = emptyModifier.padding(en.c_2.d,
                            en.c_2.i).fillMaxWidth()
                    val outerPolicy = androidx.compose.foundation.layout.rowMeasurePolicy(Arrangement.SpaceBetween, verticalAlignment, composer, 54)
                    val node = composer as Composer
                    val outerKeyHash = node.compoundKeyHash
                    val outerLocals = node.currentCompositionLocalMap
                    val outerModifier = composer.materialize( rowWidth)
                    val nodeFactory = ComposeUiNode.Constructor
                    val hasApplier = node.applier is Applier
                    if (!hasApplier) {
                        androidx.compose.runtime.invalidApplier()
                        throw NullPointerException()
                    }
                    node.startReusableNode()
                    if (node.inserting) {
                        node.createNode(nodeFactory)
                    } else {
                        node.useNode()
                    }
                    val setPolicy = ComposeUiNode.SetMeasurePolicy
                    ui.set(composer, outerPolicy, setPolicy)
                    val setLocals = ComposeUiNode.SetResolvedCompositionLocals
                    ui.set(composer, outerLocals, setLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (node.inserting || node.rememberedValue() != outerKeyHash) {
                        ui.setCompositeKeyHash(outerKeyHash, node, outerKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.SetModifier
                    ui.set(composer, outerModifier, setModifier)
                    // The inner row is materialized from the bare Modifier, so it has no size or
                    // padding modifier of its own.
                    val innerPolicy = androidx.compose.foundation.layout.rowMeasurePolicy(Arrangement.Start, verticalAlignment, composer, 48)
                    val innerKeyHash = node.compoundKeyHash
                    val innerLocals = node.currentCompositionLocalMap
                    val innerModifier = composer.materialize( emptyModifier)
                    if (!hasApplier) {
                        androidx.compose.runtime.invalidApplier()
                        throw NullPointerException()
                    }
                    node.startReusableNode()
                    if (node.inserting) {
                        node.createNode(nodeFactory)
                    } else {
                        node.useNode()
                    }
                    ui.set(composer, innerPolicy, setPolicy)
                    ui.set(composer, innerLocals, setLocals)
                    if (node.inserting || node.rememberedValue() != innerKeyHash) {
                        ui.setCompositeKeyHash(innerKeyHash, node, innerKeyHash, setKeyHash)
                    }
                    ui.set(composer, innerModifier, setModifier)
                    Icon(androidx.compose.ui.res.painterResource(R.drawable.radio_button_approved, composer, 0), null,
                            emptyModifier.size(24f.dp), getAppColors().getColorOnAccent(), composer, 440, 0)
                    // The column starts 8dp after the icon because of its start padding. It stacks
                    // its content from the top, aligned to the start.
                    val textPadding = emptyModifier.padding(start = 8f.dp)
                    val columnPolicy = androidx.compose.foundation.layout.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnKeyHash = node.compoundKeyHash
                    val columnLocals = node.currentCompositionLocalMap
                    val columnModifier = composer.materialize( textPadding)
                    if (!hasApplier) {
                        androidx.compose.runtime.invalidApplier()
                        throw NullPointerException()
                    }
                    node.startReusableNode()
                    if (node.inserting) {
                        node.createNode(nodeFactory)
                    } else {
                        node.useNode()
                    }
                    ui.set(composer, columnPolicy, setPolicy)
                    ui.set(composer, columnLocals, setLocals)
                    if (node.inserting || node.rememberedValue() != columnKeyHash) {
                        ui.setCompositeKeyHash(columnKeyHash, node, columnKeyHash, setKeyHash)
                    }
                    ui.set(composer, columnModifier, setModifier)
                    val text = androidx.compose.ui.res.stringResource(R.string.castingStarted, composer, 0)
                    val textStyle = MaterialTheme.typography.body2
                    Text(text, null, getAppColors().getPrimary(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                            null, textStyle, composer, 0, 0, 65530)
                    // Closes the column, then the inner row, then the outer row, the reverse of
                    // the three startReusableNode calls.
                    node.endNode()
                    node.endNode()
                    node.endNode()
                }
            }

            11 -> {
                if ((changed and 0xb) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    h2.a1_2.i(null, composer, 0, 1)
                }
            }

            12 -> {
                if ((changed and 0xb) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // The close icon's content description comes from R.string.close. Its modifier
                    // is null and its tint argument is 0L.
                    Icon(androidx.compose.ui.res.painterResource(R.drawable.close, composer, 0), androidx.compose.ui.res.stringResource(R.string.close, composer, 0), null, 0L, composer, 8, 12)
                }
            }

            13 -> {
                if ((changed and 0xb) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    sg.d_2.O(432, 1, composer, null, cl.o_2.y, false)
                }
            }

            14, 15 -> {
                if ((changed and 0xb) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                }
            }

            16 -> {
                if ((changed and 0xb) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // The title comes from R.string.download_delete_confirmation_title. Every
                    // other Text argument here is null, zero or false.
                    Text(androidx.compose.ui.res.stringResource(R.string.download_delete_confirmation_title, composer, 0), null, 0L, 0L, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                }
            }

            17 -> {
                if ((changed and 0xb) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    h2.a1_2.n(null, composer, 0, 1)
                }
            }

            18 -> {
                if ((changed and 0xb) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // The logo is drawn at a fixed 88dp by 37dp.
                    val logoModifier = emptyModifier.size(88f.dp, 37f.dp)
                    Image(androidx.compose.ui.res.painterResource(R.drawable.logo_1001, composer, 0), null, logoModifier, null, null,
                            0f, null, composer, 440, 120)
                }
            }

            19 -> {
                if ((changed and 0xb) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val prompt = androidx.compose.ui.res.stringResource(R.string.enterYourPhoneNumber, composer, 0)
                    val fontSize = 18.sp
                    val fontWeight = FontWeight.SemiBold
                    // The prompt is centered with TextAlign.Center and drawn SemiBold at 18sp.
                    Text(prompt, null, en.a.u, fontSize, null, fontWeight, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0, null,
                            null, composer, 199680, 0, 130514)
                }
            }

            20 -> {
                if ((changed and 0xb) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    Text(androidx.compose.ui.res.stringResource(R.string.search, composer, 0), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer, 0, 0, 131070)
                }
            }

            21 -> {
                if ((changed and 0xb) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val iconModifier = emptyModifier.size(20f.dp)
                    // The search icon is 20dp and gets 0L as its tint argument.
                    Icon(androidx.compose.ui.res.painterResource(R.drawable.search, composer, 0), null, iconModifier, 0L, composer, 440, 8)
                }
            }

            22 -> {
                if ((changed and 0xb) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // Uses the same 32dp top padding as the else branch, which draws
                    // R.drawable.logo_1001 instead of the premium logo.
                    val logoModifier = emptyModifier.padding(top = 32f.dp)
                    Image(androidx.compose.ui.res.painterResource(R.drawable.premium_1001_logo, composer, 0), null, logoModifier,
                            null, null, 0f, null, composer, 440, 120)
                }
            }

            23, 27 -> {
                if ((changed and 0xb) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                }
            }

            24 -> {
                if ((changed and 0xb) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // Indexes 24 and 28 both build a TextFieldValue from the same literal
                    // arguments.
                    sg.d_2.x(u7.f_2(androidx.compose.ui.text.input.TextFieldValue("12345678", 0L, 6), 2043), false, cl.o_2.J, xl.i_2.L, composer, 3512)
                }
            }

            25 -> {
                if ((changed and 0xb) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    // Indexes 25 and 26 both pass false and the literal "12" to their composables.
                    sg.d_2.o0(v7.k_2(), false, xl.i_2.M, cl.o_2.K, xl.i_2.N, "12", cl.o_2.L, null, composer, 1797552, 128)
                }
            }

            26 -> {
                if ((changed and 0xb) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    h2.a1_2.H0(null, w7.k_2(), false, xl.i_2.Q, cl.o_2.M, xl.i_2.R, "12", cl.o_2.N, composer, 14380416, 1)
                }
            }

            28 -> {
                if ((changed and 0xb) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    h2.a1_2.Y(x7.h_2(androidx.compose.ui.text.input.TextFieldValue("12345678", 0L, 6), 1019), false, xl.i_2.S, cl.o_2.O, cl.o_2.P, composer, 28088)
                }
            }

            else -> {
                // Handles index 29 and any index not matched above. It draws R.drawable.logo_1001
                // with 32dp top padding.
                if ((changed and 0xb) == 2 && (composer as Composer).skipping) {
                    (composer as Composer).skipToGroupEnd()
                } else {
                    val logoModifier = emptyModifier.padding(top = 32f.dp)
                    Image(androidx.compose.ui.res.painterResource(R.drawable.logo_1001, composer, 0), null, logoModifier, null, null,
                            0f, null, composer, 440, 120)
                }
            }
        }
    }

    /**
     * Shared instances exist for 22 of the indexes. Indexes 8, 9, 11, 13, 24, 25, 26 and 28 have
     * none here.
     */
    companion object {
        val lambdaOf0 = ScreenLambda(0)
        val lambdaOf1 = ScreenLambda(1)
        val lambdaOf2 = ScreenLambda(2)
        val lambdaOf3 = ScreenLambda(3)
        val lambdaOf4 = ScreenLambda(4)
        val lambdaOf5 = ScreenLambda(5)
        val lambdaOf6 = ScreenLambda(6)
        val lambdaOf7 = ScreenLambda(7)
        val lambdaOf10 = ScreenLambda(10)
        val lambdaOf12 = ScreenLambda(12)
        val lambdaOf14 = ScreenLambda(14)
        val lambdaOf15 = ScreenLambda(15)
        val lambdaOf16 = ScreenLambda(16)
        val lambdaOf17 = ScreenLambda(17)
        val lambdaOf18 = ScreenLambda(18)
        val lambdaOf19 = ScreenLambda(19)
        val lambdaOf20 = ScreenLambda(20)
        val lambdaOf21 = ScreenLambda(21)
        val lambdaOf22 = ScreenLambda(22)
        val lambdaOf23 = ScreenLambda(23)
        val lambdaOf27 = ScreenLambda(27)
        val lambdaOf29 = ScreenLambda(29)
    }
}

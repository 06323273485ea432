/*
 * When invoked with a Composer and change flags, it builds a composable body and runs it at once
 * in the caller's composition. The body fills the space, sits below `padding` dp, and stacks a
 * state section over a lazy list. Both parts receive the same `selectedValues` state holder,
 * seeded from `options`, so they read one selection rather than separate copies. Only the state
 * section is placed under the provided `style` layout direction. The list gets `style` as a plain
 * argument instead.
 */
package app.phone

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.content.StateContent
import app.lists.ListContent
import app.ui.dimens.Dimens
import app.ui.theme.AppColors

import kotlin.jvm.internal.Lambda

/** Options list laid out below a top padding on a tinted background. */
@Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
class OptionsListContent(
    @JvmField val padding: Float,
    @JvmField val style: LayoutDirection,
    @JvmField val header: Function2<Composer?, Int, Unit>,
    @JvmField val onChange: (Any?) -> Unit,
    @JvmField val options: List<Any?>,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * The incoming `i` flags are passed through unchanged, so the caller's change tracking applies
     * to the body built below.
     */
    override fun invoke(
        composer: Composer,
        i: Int,
    ) {
        // The body is built as a local composable and then cast and invoked directly, so no
        // separate group or recomposition scope exists apart from the caller's.
        val content: @Composable () -> Unit = {
            Box(
                modifier =
                    Modifier
                        .fillMaxSize()
                        .padding(top = padding.dp)
                        .padding(horizontal = Dimens.horizontalPadding)
                        .background(AppColors.neutralTint),
                contentAlignment = androidx.compose.ui.Alignment.TopCenter,
            ) {
                Column(
                    modifier =
                        Modifier
                            .fillMaxSize()
                            .align(androidx.compose.ui.Alignment.TopCenter),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = androidx.compose.ui.Alignment.Start,
                ) {
                    // Starts as an empty string and survives recomposition. StateContent is the
                    // only code here that receives it.
                    val expandedState = remember { mutableStateOf("") }
                    // The holder is seeded from `options` only on first composition. Because
                    // remember has no keys, a later `options` value does not reset the selection.
                    val selectedValues = remember { mutableStateOf(options) }
                    // The provided layout direction covers only StateContent. The LazyColumn below
                    // is outside this provider and receives `style` directly.
                    CompositionLocalProvider(
                        LocalLayoutDirection provides style,
                        content =
                            composableLambda(
                                currentComposer,
                                -943002294,
                                true,
                                StateContent(expandedState, 12, options, selectedValues),
                            ) as @Composable () -> Unit,
                    )
                    val dropdownModifier =
                        Modifier
                            .fillMaxWidth()
                    // The list content is rebuilt only when `header`, `onChange` or `style`
                    // changes. `selectedValues` needs no key because the same holder instance is
                    // kept across recompositions.
                    val items =
                        remember(header, onChange, style) {
                            ListContent(selectedValues, header, onChange, style, 9)
                        }
                    // The list fills the column's width, and its items come entirely from the
                    // remembered ListContent.
                    LazyColumn(
                        modifier = dropdownModifier,
                        content = items,
                    )
                }
            }
        }
        // A composable lambda is a Function2<Composer, Int, Unit> at runtime.
        (content as Function2<Composer, Int, Unit>).invoke(composer, i)
    }
}

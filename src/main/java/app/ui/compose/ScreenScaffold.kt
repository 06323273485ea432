package app.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import tv.app1001.android.R

// Screen frame members of the R8-merged holders (lb.a: ScreenScaffold), in their plainest form.

/** A screen: its [topBar] over its [content]. */
@Composable
fun ScreenScaffold(modifier: Modifier = Modifier, topBar: @Composable () -> Unit = {}, content: @Composable () -> Unit) {
    Scaffold(modifier, topBar = topBar) { content() }
}

/** A screen's header: the way back ([onBack]), laid out in [layoutDirection]. */
@Composable
fun ScreenHeader(onBack: () -> Unit = {}, layoutDirection: LayoutDirection = LayoutDirection.Ltr, modifier: Modifier = Modifier) {
    CompositionLocalProvider(LocalLayoutDirection provides layoutDirection) {
        Row(modifier.fillMaxWidth()) {
            IconButton(onBack, Modifier.testTag("screen_header_back")) {
                Icon(painterResource(R.drawable.ic_back), contentDescription = stringResource(R.string.back))
            }
        }
    }
}

/** One of several labels to pick, marked when [selected]. */
@Composable
fun SelectableLabel(text: String, selected: Boolean, onClick: () -> Unit) {
    Text(if (selected) "• $text" else text, Modifier.clickable(onClick = onClick).padding(8.dp))
}

/** A dropdown entry's row: the item as text. */
@Composable
fun ItemRowContent(item: Any?, layoutDirection: LayoutDirection) {
    CompositionLocalProvider(LocalLayoutDirection provides layoutDirection) { Text(item.toString()) }
}

/** A click on the [index]th [item] of a list: [onItemClick] gets both, then [onSelect] the item. */
class ItemClickAction(
    private val onItemClick: Function2<*, *, *>,
    private val item: Any?,
    private val index: Int,
    private val onSelect: Function1<*, *>,
    private val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onItemClick as (Int, Any?) -> Any?)(index, item)
        (onSelect as (Any?) -> Any?)(item)
    }
}

/** [callback] with its arguments filled in: the [index]th [item]. */
class ParameterSubstitutor(
    private val callback: Function2<*, *, *>,
    private val index: Int,
    private val kind: Int,
    private val item: Any?,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (callback as (Int, Any?) -> Any?)(index, item)
    }
}

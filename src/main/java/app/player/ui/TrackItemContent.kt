package app.player.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.sp
import appcolors.unselectedColor
import apptheme.getAppColors
import kotlin.jvm.internal.Lambda

class TrackItemContent(
    private val items: List<String>,
    private val itemPadding: PaddingValues,
    private val onItemSelect: (Int) -> Unit,
    private val prefix: String,
    private val selectedIndex: Int
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {

    @Composable
    override operator fun invoke(
        items: LazyItemScope,
        itemIndex: Int,
        it: Composer,
        changed: Int
    ) {
        // The scope parameter shadows the list, so this.items is needed. An itemIndex outside the
        // list throws IndexOutOfBoundsException.
        val item = this.items[itemIndex]
        // Keyed on both values, so a new click handler is built only when the callback or the
        // index changes.
        val onClick = remember(onItemSelect, itemIndex) { IndexCallbackLambda(itemIndex, onItemSelect) }
        val modifier = Modifier
            .padding(itemPadding)
            .clickable(onClick = onClick)
            .testTag("${prefix}_${itemIndex + 1}")

        Text(
            text = item,
            modifier = modifier,
            color = if (selectedIndex == itemIndex) getAppColors(it).colorOnAccent else unselectedColor(
                getAppColors(it).colorOnBackground
            ),
            lineHeight = 28.sp,
            style = MaterialTheme.typography.itemText
        )
    }
}

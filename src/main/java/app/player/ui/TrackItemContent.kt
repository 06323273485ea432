/*
 * Renders one entry of a lazy list as a clickable line of text, chosen by the item's index. invoke
 * passes the composer and the changed flags to invokeComposable, which wraps Item. Item looks up
 * the label and builds a remembered click handler that reports the index. It then colours the text
 * by comparing that index with selectedIndex, so only the matching row gets the accent colour.
 */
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
import androidx.compose.ui.graphics.Color
import app.ui.compose.getAppColors
import appcolors.unselectedColor
import kotlin.jvm.internal.Lambda
import ui.invokeComposable

class TrackItemContent(
    private val items: List<String>,
    private val itemPadding: PaddingValues,
    private val onItemSelect: (Int) -> Unit,
    private val prefix: String,
    private val selectedIndex: Int
) : Lambda<Unit>(4), Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override operator fun invoke(
        items: LazyItemScope,
        itemIndex: Int,
        it: Composer,
        changed: Int
    ) = invokeComposable(it, changed) { Item(itemIndex) }

    @Composable
    private fun Item(itemIndex: Int) {
        // Throws if itemIndex falls outside items, so the list's item count must not exceed
        // items.size.
        val item = this.items[itemIndex]
        // Keyed on both the callback and the index, so the same handler object is reused across
        // recompositions until either one changes.
        val onClick = remember(onItemSelect, itemIndex) { IndexCallbackLambda(itemIndex, onItemSelect) }
        // Test tags are one-based: index 0 with prefix "audio" gives the tag "audio_1".
        val modifier = Modifier
            .padding(itemPadding)
            .clickable(onClick = onClick)
            .testTag("${prefix}_${itemIndex + 1}")

        Text(
            text = item,
            modifier = modifier,
            color = if (selectedIndex == itemIndex) getAppColors().colorOnAccent.value as Color else unselectedColor(
                getAppColors().colorOnBackground.value as Color
            ),
            lineHeight = 28.sp,
            style = MaterialTheme.typography.body1
        )
    }
}

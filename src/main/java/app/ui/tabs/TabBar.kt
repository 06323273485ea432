/*
 * Draws a TabRow in the app's background colors with one test-tagged Tab per item. Taps are
 * reported by index, so the caller owns the selection.
 */
package app.ui.tabs

import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import app.ui.compose.getAppColors

/** A row of tabs, one per item drawn by [tabContent]; a tap hands its index to [onTabClick]. */
@Composable
fun <T> TabBar(
    items: List<T>,
    tabContent: @Composable (T) -> Unit,
    modifier: Modifier = Modifier,
    selectedIndex: Int,
    onTabClick: (Int) -> Unit,
) {
    // An empty list draws nothing, because coerceIn below would get the range 0..-1 and throw.
    if (items.isEmpty()) return
    // The indicator index is clamped into range, so 5 with three items places it on tab 2.
    TabRow(
        selectedTabIndex = selectedIndex.coerceIn(0, items.lastIndex),
        modifier = modifier,
        backgroundColor = Color(getAppColors().getBackground().toULong()),
        contentColor = Color(getAppColors().getColorOnBackground().toULong()),
    ) {
        items.forEachIndexed { index, item ->
            Tab(selected = index == selectedIndex, onClick = { onTabClick(index) }, modifier = Modifier.testTag("tab_$index")) {
                tabContent(item)
            }
        }
    }
}

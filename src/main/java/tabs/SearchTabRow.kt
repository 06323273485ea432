/*
 * Draws a row of text buttons, one per value in items, each titled by the module that itemProvider
 * returns for it. The button equal to selectedItem is bold, and a tap reports the value and its
 * module to onItemSelected.
 */
package tabs

import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.res.stringResource
import search.ModuleViewState

/** One tab a row of results, named by the row's kind; the selected one in bold. */
@Composable
fun SearchTabRow(
    items: List<Int>,
    itemProvider: (Int) -> ModuleViewState,
    selectedItem: Int,
    onItemSelected: (Int, ModuleViewState) -> Unit,
) {
    Row {
        // Iterates the values held in items, not their positions, and selectedItem is compared
        // with those values.
        for (index in items) {
            // Fetched once per button, so the click passes on the module that was shown.
            val module = itemProvider(index)
            TextButton(onClick = { onItemSelected(index, module) }) {
                Text(
                    stringResource(module.itemTypeTitle),
                    fontWeight = if (index == selectedItem) FontWeight.Bold else FontWeight.Normal,
                )
            }
        }
    }
}

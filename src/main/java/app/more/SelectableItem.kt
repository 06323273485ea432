package app.more

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** One row of a selectable list (NavGraphLambda kind 0): the item's text; a tap selects the item. */
@Composable
fun SelectableItem(item: Any?, onSelect: (Any?) -> Unit) {
    Text(item.toString(), Modifier.fillMaxWidth().clickable { onSelect(item) }.padding(16.dp))
}

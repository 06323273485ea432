package app.ui.compose

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.google.accompanist.placeholder.material.placeholder

/** A details row: its [title] over [text], greyed out while loading; an empty text draws nothing. */
@Composable
fun TitledPlaceholderText(text: String, @StringRes title: Int, isLoading: Boolean) {
    if (text.isEmpty()) return
    Column(Modifier.padding(horizontal = 16.dp, vertical = 4.dp).placeholder(visible = isLoading)) {
        Text(stringResource(title), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.body2)
        Text(text, style = MaterialTheme.typography.body2)
    }
}

/** A title's description, cut after six lines. */
@Composable
fun DescriptionText(modifier: Modifier, text: String) {
    Text(text, modifier, maxLines = 6, style = MaterialTheme.typography.body1)
}

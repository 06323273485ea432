package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/*
 * App labels whose bodies R8 merged into holder classes (app.common.ResultUtils.TextLabel,
 * util.ServiceLocator.LabelText in the first commit): their plainest form, in the app's text colors.
 */

/** One line of text (PlaylistRequestLambda kind 1). */
@Composable
fun TextLabel(text: String) {
    Text(text, color = appColors().textPrimary)
}

/** A label followed by its value on one row (ComposeQueryLambda kind 0). */
@Composable
fun LabelText(label: String, value: String) {
    Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(label, color = appColors().textSecondary)
        Text(value, color = appColors().textPrimary)
    }
}

package app.auth.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The column of the sign-in forms: the title, the fields, the buttons under them, then the footer. */
@Composable
fun AuthFormLayout(
    buttons: @Composable () -> Unit,
    title: @Composable () -> Unit,
    fields: @Composable () -> Unit,
    footer: @Composable () -> Unit = {},
) {
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        title()
        fields()
        buttons()
        footer()
    }
}

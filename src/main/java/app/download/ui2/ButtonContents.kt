package app.download.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import tv.app1001.android.R

/** Contents of the app's text buttons. */
object ButtonContents {
    /** The label of a button that closes what it sits on. */
    val label: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.close)) }
}

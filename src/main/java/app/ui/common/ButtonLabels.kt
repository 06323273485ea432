package app.ui.common

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import tv.app1001.android.R

/** The labels of the app's text buttons (SectionLambda's kinds 10 and else). */
object ButtonLabels {
    val primary: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.okButton)) }
    val secondary: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.close)) }
}

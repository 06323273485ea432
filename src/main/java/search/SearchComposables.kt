package search

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import tv.app1001.android.R

/** The search screen's top bar slots: its title, and no actions. */
object SearchComposables {
    val title: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.search)) }

    val actions: @Composable RowScope.() -> Unit = {}
}

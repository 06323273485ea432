/*
 * Provides top bar pieces: a back arrow button and a flat title bar. Their colours are read from
 * getAppColors on each composition.
 */
package app.ui.bars

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.compose.getAppColors
import tv.app1001.android.R

/** The back arrow of a top bar. */
@Composable
fun BackButton(onClick: () -> Unit) {
    // The back tag lets UI tests find the button. The content description comes from string
    // resources, so it follows the app's language.
    IconButton(onClick = onClick, modifier = Modifier.testTag("back")) {
        // Suppresses the deprecation warning on Icons.Filled.ArrowBack, whose arrow is not
        // mirrored in right-to-left layouts.
        @Suppress("DEPRECATION")
        Icon(Icons.Filled.ArrowBack, contentDescription = stringResource(R.string.back), tint = Color(getAppColors().getColorOnBackground().toULong()))
    }
}

/** A top bar with [navigationIcon] and [title], on the page background. */
@Composable
fun TitleTopBar(modifier: Modifier, navigationIcon: @Composable () -> Unit, title: String) {
    // Zero elevation and the page background colour make the bar blend into the content below,
    // with no shadow.
    TopAppBar(
        title = { Text(title, color = Color(getAppColors().getColorOnBackground().toULong())) },
        modifier = modifier,
        navigationIcon = navigationIcon,
        backgroundColor = Color(getAppColors().getBackground().toULong()),
        elevation = 0.dp,
    )
}

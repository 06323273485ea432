package app.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import tv.app1001.android.R

/**
 * Content whose only part is its action (app.ui.ObjectUtils.ActionContent in the first commit, an
 * R8-merged holder member): a centred retry button that runs [onClick].
 */
@Composable
fun ActionContent(onClick: () -> Unit) {
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        Button(onClick = onClick) { Text(stringResource(R.string.retry)) }
    }
}

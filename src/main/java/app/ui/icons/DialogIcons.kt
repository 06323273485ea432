package app.ui.icons

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import tv.app1001.android.R

/** The icons the dialogs put in their icon buttons. */
object DialogIcons {
    /** The close cross of a dialog's title row. */
    val close: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.close), contentDescription = stringResource(R.string.close))
    }
}

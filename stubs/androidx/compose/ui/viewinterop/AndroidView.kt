package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

/*
 * Stand-in for Android's androidx.compose.ui.viewinterop.AndroidView (absent from Compose desktop):
 * the view is made once from LocalContext and updated on each composition. The offscreen scene
 * cannot draw an Android view: its place shows the view's content description, and a tap there
 * clicks the view.
 */

@Composable
fun <T : View> AndroidView(factory: (Context) -> T, modifier: Modifier = Modifier, update: (T) -> Unit = {}) {
    val context = LocalContext.current
    val view = remember { factory(context) }
    SideEffect { update(view) }
    Box(modifier.clickable { view.performClick() }, contentAlignment = Alignment.Center) {
        view.contentDescription?.let { Text(it.toString()) }
    }
}

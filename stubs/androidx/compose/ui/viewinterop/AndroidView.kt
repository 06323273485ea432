// Stand-in for androidx.compose.ui.viewinterop.AndroidView (Compose's Android view host, not served
// for the desktop): it creates the view with the composition's context and applies [update] to it on
// each composition, as the real one does; the offscreen desktop scene cannot draw an Android view,
// so the view's place is a blank box of [modifier] (at least 300 dp high).
package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

@Composable
fun <T : View> AndroidView(factory: (Context) -> T, modifier: Modifier = Modifier, update: (T) -> Unit = {}) {
    val context = LocalContext.current
    val view = remember(context) { factory(context) }
    update(view)
    Box(modifier.heightIn(min = 300.dp))
}

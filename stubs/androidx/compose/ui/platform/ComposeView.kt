// Stand-in for androidx.compose.ui.platform.ComposeView (Compose's Android view, not served for
// the desktop): a view that composes its content into an offscreen Compose-desktop
// ImageComposeScene of its own, as the activity stand-in's setContent does.
package androidx.compose.ui.platform

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.activity.compose.ComposeStandIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.unit.Density

class ComposeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /** The scene the content is composed into; render() it to draw. */
    var scene: ImageComposeScene? = null
        private set

    fun setContent(content: @Composable () -> Unit) {
        scene?.close()
        val dm = resources.displayMetrics
        val view = this
        scene = ImageComposeScene(
            width = dm.widthPixels,
            height = dm.heightPixels,
            density = Density(dm.density, resources.configuration.fontScale),
            coroutineContext = ComposeStandIn.coroutineContext(),
        ) {
            CompositionLocalProvider(LocalContext provides view.context, content = content)
        }
    }
}

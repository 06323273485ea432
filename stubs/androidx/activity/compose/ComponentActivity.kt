package androidx.activity.compose

import android.os.Handler
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionContext
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Density
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import java.awt.AWTEvent
import java.awt.ActiveEvent
import java.awt.EventQueue
import java.awt.Toolkit
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

/**
 * The coroutine context of the scene's Recomposer and effects. Default: Dispatchers.Main, which with
 * kotlinx-coroutines-android is the Android main looper (so Robolectric's paused looper drives effects).
 */
object ComposeStandIn {
    @JvmStatic var coroutineContext: () -> CoroutineContext = { Dispatchers.Main }

    init {
        // Compose's desktop UI posts its delayed work (the layout-rect callbacks) to the Swing event thread,
        // where it would run beside a layout pass on the main looper; on Android it runs on the main looper,
        // between frames. The event thread hands each such task to the main looper.
        Toolkit.getDefaultToolkit().systemEventQueue.push(object : EventQueue() {
            override fun dispatchEvent(event: AWTEvent) {
                if (event is ActiveEvent) Handler(Looper.getMainLooper()).post(event::dispatch) else super.dispatchEvent(event)
            }
        })
    }
}

/**
 * Stand-in for androidx.activity.compose.setContent: composes [content] into an offscreen
 * Compose-desktop ImageComposeScene sized like the activity's display, kept on the activity.
 */
fun ComponentActivity.setContent(
    parent: CompositionContext? = null, // accepted for signature compatibility; unused
    content: @Composable () -> Unit,
) {
    composeScene?.close()
    val dm = resources.displayMetrics
    val activity = this
    composeScene = ImageComposeScene(
        width = dm.widthPixels,
        height = dm.heightPixels,
        density = Density(dm.density, resources.configuration.fontScale),
        coroutineContext = ComposeStandIn.coroutineContext(),
    ) {
        CompositionLocalProvider(
            LocalContext provides activity,
            LocalLifecycleOwner provides activity,
            LocalViewModelStoreOwner provides activity,
            content = content,
        )
    }
}

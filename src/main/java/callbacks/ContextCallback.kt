package callbacks

import android.content.Context
import android.content.Intent
import cast.CastController

/**
 * The cast mini controller's tap (kind 22): hands [onOpen] the intent of the expanded controller
 * activity that the cast session's media options name. Nothing happens before the cast context is
 * there.
 */
class ContextCallback(
    private val onOpen: (Any?) -> Any?,
    private val kind: Int,
    private val context: Context,
    private val castController: CastController,
) : () -> Unit {
    override fun invoke() {
        val className = castController.castContext?.castOptions?.castMediaOptions?.expandedControllerActivityClassName ?: return
        onOpen(Intent().setClassName(context, className))
    }
}

package collectors

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.isp.ui.RedirectLoaded
import kotlinx.coroutines.flow.FlowCollector

/** A screen's one-off effects that need its [context]: a RedirectLoaded opens its page. */
class EventCollector(private val context: Context, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is RedirectLoaded) {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(value.url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}

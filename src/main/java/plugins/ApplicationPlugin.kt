package plugins

import android.app.Application
import android.util.Log
import app.tracking.AnalyticsEvent
import app.tracking.Tracker
import io.sentry.Breadcrumb
import io.sentry.Sentry
import timber.log.Timber

/**
 * The log-side trackers of the tracker group; [kind] picks the sink: 0 Timber (written only while
 * a tree is planted), 1 a Sentry breadcrumb, which later error reports carry, 2 logcat.
 */
class ApplicationPlugin(val application: Application, val kind: Int) : Tracker {

    override fun shouldStart(): Boolean = false

    override fun start() {
    }

    override fun track(event: AnalyticsEvent) {
        when (kind) {
            0 -> Timber.d("%s %s", event.name, event.properties())
            1 -> {
                val breadcrumb = Breadcrumb(event.name)
                breadcrumb.category = "analytics"
                for ((key, value) in event.properties()) {
                    if (value != null) breadcrumb.setData(key, value)
                }
                Sentry.addBreadcrumb(breadcrumb)
            }
            else -> Log.i("Analytics", event.name + " " + event.properties())
        }
    }

    override fun dispatch(mode: Int) {
    }
}

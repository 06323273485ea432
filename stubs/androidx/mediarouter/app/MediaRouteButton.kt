/*
 * Stand-in for androidx.mediarouter's MediaRouteButton (an Android-only AAR that no registry here
 * serves): the cast button's view. A click runs the custom click listener the app sets; without
 * one it is the route chooser, and the only route is the cast stand-in's receiver: with no cast
 * session the click starts one on it, during one it stops casting. The button follows the
 * lifecycle it is added to. Only the members the app calls.
 */
package androidx.mediarouter.app

import android.content.Context
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import com.google.android.gms.cast.framework.CastContext

class MediaRouteButton(context: Context) : View(context), DefaultLifecycleObserver {
    private var customOnClickListener: (() -> Unit)? = null

    init {
        contentDescription = "Cast"
        setOnClickListener { customOnClickListener?.invoke() ?: chooseRoute() }
    }

    fun setCustomOnClickListener(listener: (() -> Unit)?) {
        customOnClickListener = listener
    }

    private fun chooseRoute() {
        val sessionManager = CastContext.getSharedInstance()?.sessionManager ?: return
        if (sessionManager.currentCastSession == null) sessionManager.startSession() else sessionManager.endCurrentSession(true)
    }
}

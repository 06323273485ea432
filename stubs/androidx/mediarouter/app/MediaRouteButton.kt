/*
 * Stand-in for androidx.mediarouter's MediaRouteButton (an Android-only AAR that no registry here
 * serves): the cast button's view. A click runs the custom click listener the app sets; the button
 * follows the lifecycle it is added to. Only the members the app calls.
 */
package androidx.mediarouter.app

import android.content.Context
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver

class MediaRouteButton(context: Context) : View(context), DefaultLifecycleObserver {
    private var customOnClickListener: (() -> Unit)? = null

    init {
        setOnClickListener { customOnClickListener?.invoke() }
    }

    fun setCustomOnClickListener(listener: (() -> Unit)?) {
        customOnClickListener = listener
    }
}

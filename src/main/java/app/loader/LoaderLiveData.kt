/*
 * Exposes a Loader as LiveData: init registers this object as the loader's completion listener
 * under loaderId, loading starts when the LiveData gains an active observer and stops when it
 * loses its last one. Each new value resets and drops any pendingLoader, and reattachObserver
 * re-registers the remembered observer with its owner.
 */
package app.loader

import android.os.Bundle
import androidx.core.util.DebugUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.loader.content.Loader

class LoaderLiveData(
    val loader: Loader<Any?>
) : MutableLiveData<Any?>(), Loader.OnLoadCompleteListener<Any?> {
    /**
     * These are set from outside; reattachObserver acts only when both are non-null, and
     * removeObserver clears both.
     */
    var owner: LifecycleOwner? = null
    var observer: LoaderInfoHolder<Any?>? = null

    val loaderId = 0
    val loaderArgs: Bundle? = null
    /**
     * setValue resets and clears this loader just after the new value is dispatched.
     */
    var pendingLoader: Loader<Any?>? = null

    init {
        loader.registerListener(loaderId, this)
    }

    override fun onActive() {
        loader.startLoading()
    }

    override fun onInactive() {
        loader.stopLoading()
    }

    override fun removeObserver(observer: Observer<in Any?>) {
        super.removeObserver(observer)
        this.owner = null
        this.observer = null
    }

    override fun setValue(value: Any?) {
        super.setValue(value)
        pendingLoader?.let {
            it.reset()
            pendingLoader = null
        }
    }

    fun reattachObserver() {
        val owner = this.owner
        val observer = this.observer
        if (owner != null && observer != null) {
            // Calls super.removeObserver to skip the override, which would clear owner and observer
            // before observe re-adds them.
            super.removeObserver(observer)
            observe(owner, observer)
        }
    }

    override fun toString() = buildString(64) {
        append("LoaderInfo{")
        append(Integer.toHexString(System.identityHashCode(this@LoaderLiveData)))
        append(" #")
        append(loaderId)
        append(" : ")
        DebugUtils.buildShortClassTag(this@LoaderLiveData.loader, this)
        append("}}")
    }
}

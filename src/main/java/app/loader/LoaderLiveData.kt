package app.loader

import android.os.Bundle
import androidx.lifecycle.f0_2
import androidx.lifecycle.g0_2
import androidx.lifecycle.v_2
import androidx.loader.content.d_2
import androidx.loader.content.e_2
import kotlin.jvm.internal.k_2

/**
 * Wraps a loader and reports itself as the loader's listener; the owner and observer fields are
 * kept for reattachObserver.
 */
class LoaderLiveData(
    val loader: e_2<Any?>
) : f0_2<Any?>(), d_2<Any?> {
    var owner: v_2? = null
    var observer: LoaderInfoHolder<Any?>? = null

    val loaderId = 0
    val loaderArgs: Bundle? = null
    var pendingLoader: e_2<Any?>? = null

    init {
        // Registers under loaderId, which is always 0 in this class.
        loader.registerListener(loaderId, this)
    }

    override fun e() {
        loader.startLoading()
    }

    override fun f() {
        loader.stopLoading()
    }

    override fun g(observer: g0_2<in Any?>) {
        super.g(observer)
        // Clearing both fields makes reattachObserver do nothing until they are set again.
        this.owner = null
        this.observer = null
    }

    override fun h(value: Any?) {
        super.h(value)
        // A pending loader is reset only after a value has been delivered, then dropped so it is
        // reset once.
        pendingLoader?.let {
            it.reset()
            pendingLoader = null
        }
    }

    fun reattachObserver() {
        val owner = this.owner
        val observer = this.observer
        if (owner != null && observer != null) {
            // Calls super.g to skip the override, which would clear owner and observer before d
            // re-adds them.
            super.g(observer)
            d(owner, observer)
        }
    }

    override fun toString() = buildString(64) {
        append("LoaderInfo{")
        append(Integer.toHexString(System.identityHashCode(this@LoaderLiveData)))
        append(" #")
        append(loaderId)
        append(" : ")
        k_2.r0(this, this@LoaderLiveData.loader)
        append("}}")
    }
}

package androidx.activity.contextaware

import android.content.Context

/** Stand-in for androidx.activity's listener told when the activity's context is available. */
fun interface OnContextAvailableListener {
    fun onContextAvailable(context: Context)
}

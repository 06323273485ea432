/*
 * Stand-in for lifecycle-runtime's Android-only View.findViewTreeLifecycleOwner (the AAR's class
 * is not on the build's class path): the lifecycle owner a view is shown in, here the activity (or
 * other LifecycleOwner) its context is or wraps.
 */
package androidx.lifecycle

import android.content.ContextWrapper
import android.view.View

fun View.findViewTreeLifecycleOwner(): LifecycleOwner? {
    var context = this.context
    while (context !is LifecycleOwner && context is ContextWrapper) context = context.baseContext
    return context as? LifecycleOwner
}

package app.logging

import timber.log.Timber

/** The app's debug log (R8's kotlin.jvm.internal.SharedFunctions.log): a value under a tag. */
object AppLog {
    @JvmStatic
    fun log(tag: String, value: Any?) {
        Timber.tag(tag).d(value.toString())
    }
}

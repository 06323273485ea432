package androidx.activity.result

/** Stand-in for androidx.activity's callback of an activity result. */
fun interface ActivityResultCallback<O> {
    fun onActivityResult(result: O)
}

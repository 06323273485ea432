package androidx.activity.result

/** Stand-in for androidx.activity's launcher returned by registerForActivityResult. */
abstract class ActivityResultLauncher<I> {
    abstract fun launch(input: I)
}

package app.isp.ui

import okio.internal.ZipEntry

/**
 * Kind 14 of TrackingLambda, which R8 merged into that class from okio: ResourceFileSystem's filter
 * that keeps a class-path jar's entries other than .class files (keepPath of the entry's canonical
 * path). A copy of the library, left out of the build.
 */
class TrackingLambdaInternals(
    private val kind: Int,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? = keepPath((p1 as ZipEntry).canonicalPath)

    companion object {

        @JvmField
        val ENTRY_LABEL_SELECTOR = TrackingLambdaInternals(14)
    }
}

package app.tracking

/** Where the user opened the current content from, for the analytics of the screens it leads to. */
object NavigationSource {
    @JvmField
    var pageCameFrom: String = ""
}

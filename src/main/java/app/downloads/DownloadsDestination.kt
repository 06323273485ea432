package app.downloads

import navigation.pages.deepLinksOf

/** The downloads screen's deep links. */
object DownloadsDestination {
    val deepLinks = deepLinksOf("downloads")
}

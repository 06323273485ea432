package app.epg

import navigation.pages.deepLinksOf

/** The TV guide's deep links. */
object EpgDestination {
    val deepLinks = deepLinksOf("epg")
}

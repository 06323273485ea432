package app.destinations.program

import navigation.pages.deepLinksOf

/** A channel's program: the program route's deep links. */
object ProgramDestination {
    val deepLinks = deepLinksOf("program/{channelId}?program={programId}&startTime={start}&endTime={end}")
}

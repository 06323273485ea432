package app.details

/** Back was pressed on the details screen (ActionDispatcher kind 26). */
object OnBackPressed

/** The episode's play button was clicked (ActionDispatcher kind 27). */
object OnPlayEpisode

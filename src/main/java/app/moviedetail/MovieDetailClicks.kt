package app.moviedetail

/** The share button of the movie details was clicked (ActionDispatcher kind 22). */
object OnShareClicked

/** The back button of the movie details was clicked (ActionDispatcher kind 23). */
object OnBackClicked

/** The play button of the movie details was clicked (ActionDispatcher kind 24). */
object OnPlayClicked

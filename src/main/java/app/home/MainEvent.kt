package app.home

/**
 * An event the main screen hands to HomeViewModel.onEvent.
 */
interface MainEvent

package app.sheet

/** The bottom sheet was dismissed (ActionDispatcher kind 25). */
object OnDismissed

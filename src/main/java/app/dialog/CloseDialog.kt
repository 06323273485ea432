package app.dialog

/** Closes the dialog that sends it (ActionDispatcher kinds 20 and 21). */
object CloseDialog

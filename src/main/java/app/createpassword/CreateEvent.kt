package app.createpassword

/** The create button: the typed password is saved for the signed-in account. */
data object CreateEvent : CreatePasswordEvent

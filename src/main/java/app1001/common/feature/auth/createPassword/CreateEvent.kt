package app1001.common.feature.auth.createPassword

/** The create button: the typed password is saved for the signed-in account. */
data object CreateEvent : CreatePasswordEvent

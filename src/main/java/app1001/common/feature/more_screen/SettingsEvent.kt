package app1001.common.feature.more_screen

/** An action of the More screen, handed to SettingsViewModel.processEvent (app/more/SettingsEventHandler). */
sealed class SettingsEvent {
    /** Sign out (the logout dialog's confirm). */
    data object Load : SettingsEvent()

    /** Read the active subscription again. */
    data object Retry : SettingsEvent()

    /** Delete the account (the delete dialog's confirm). */
    data object Clear : SettingsEvent()
}

package app.more

/** The collector that calls its callback for each logout event (SettingsViewModel.logoutEvents). */
typealias LogoutEventCollector = events.EventCallbackCollector

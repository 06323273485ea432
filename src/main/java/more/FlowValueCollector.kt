package more

/** The collector that calls its callback for each value, under the name the password-reset screen uses. */
typealias FlowValueCollector = events.EventCallbackCollector

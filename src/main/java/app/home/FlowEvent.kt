package app.home

/**
 * A flow the main screen is asked to start (sign-in or subscription).
 */
interface FlowEvent

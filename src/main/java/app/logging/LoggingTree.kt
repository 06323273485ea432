package app.logging

import timber.log.Timber

/**
 * The tree the application plants at start when logging is on: each message goes to logcat,
 * tagged with the calling class.
 */
class LoggingTree : Timber.DebugTree()

/*
 * A file-private callback that does nothing when invoked.
 */
package app.details2

private val NoOpAction2: () -> Unit = { }

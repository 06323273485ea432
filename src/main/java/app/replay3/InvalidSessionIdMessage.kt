/*
 * Supplies the fixed log text for a session that is not recorded because of an invalid sessionId.
 */
package app.replay3

object InvalidSessionIdMessage : () -> String {
    override fun invoke(): String {
        return "Session is not being recorded due to invalid sessionId. sessionId must be a positive integer, usually Date().time."
    }
}

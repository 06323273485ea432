/*
 * Supplies the fixed log text for a remote config that lacks session replay settings.
 */
package app.replay3

object MissingRemoteConfigMessage : () -> String {
    override fun invoke(): String = "Missing session replay config in remote config"
}

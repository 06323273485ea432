/*
 * Supplies the fixed log text that announces full snapshot processing.
 */
package app.replay3

object FullSnapshotMessage : () -> String {
    override fun invoke(): String = "Processing a full snapshot."
}

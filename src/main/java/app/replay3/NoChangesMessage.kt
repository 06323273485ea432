/*
 * Supplies the fixed log text for skipping an incremental snapshot that has no changes.
 */
package app.replay3

object NoChangesMessage : () -> String {
    override fun invoke(): String = "No changes in incremental snapshot. Skipping."
}

package app.replay3

/** The message logged when a view screenshot fails. */
object ScreenshotErrorMessage : () -> String {
    override fun invoke(): String = "Failed to capture view screenshot"
}

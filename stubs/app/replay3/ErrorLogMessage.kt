// Stand-in for a log message of the Amplitude session-replay SDK (the SDK is not served): the error
// that kept the diagnostics from an upload.
package app.replay3

class ErrorLogMessage(val error: Throwable, val kind: Int) : () -> String {
    override fun invoke(): String = "Failed to serialize diagnostics: ${error.message}"
}

// Stand-in for a log message of the Amplitude session-replay SDK (the SDK is not served): the batch
// about to be uploaded.
package logging

class EventsLogMessage(val events: List<*>, val kind: Int) : () -> String {
    override fun invoke(): String = "Uploading ${events.size} rrweb events"
}

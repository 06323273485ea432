// Stand-in for the Amplitude session-replay SDK's RecordedEvent (the SDK is not served): an rrweb
// event that a page's script hands to the native bridge as JSON.
package events

class RecordedEvent(val type: Int = 0, val timestamp: Long = 0, val data: Any? = null)

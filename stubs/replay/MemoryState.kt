// Stand-in for the Amplitude session-replay SDK's memory reading (the SDK is not served).
package replay

enum class MemoryState { UNKNOWN, LOW, OK }

/*
 * Builds one of four log texts around value, chosen by offset: 0 for latency, 1 for a skip due to
 * latency, 2 for event size, and any other value for completion.
 */
package app.replay3

class LatencyMessage(
    val value: Long,
    val offset: Int,
) : () -> String {

    override fun invoke(): String {
        return when (offset) {
            0 -> "Processing latency: $value ms"
            1 -> "Skipping snapshot processing since processing latency ($value) > (500)"
            2 -> "Adding event. size=$value"
            else -> "snapshot complete ($value ms)"
        }
    }
}

package app.replay3

/** What a [WriteQueueMessage] asks the upload queue to do: store its event, or flush. */
enum class WriteQueueMessageType {
    WRITE,
    FLUSH,
}

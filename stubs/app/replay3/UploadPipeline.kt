// Stand-in for the part of the Amplitude session-replay SDK's SessionUploader that its copy in the
// tree lacks (the SDK is not served): the write queue's consumer and the upload loop. A WRITE
// message stores its packed event in the open batch of the current session, which closes at the
// upload payload size; a FLUSH closes the open batch and asks for an upload, which sends every
// closed batch in turn and lets handleResponse drop the ones the server took.
package app.replay3

private fun SessionUploader.openBatch(): String = "replay-" + replay.sessionId + "-" + sequence.get()

suspend fun SessionUploader.processQueue() {
    for (message in eventChannel) {
        if (isStopped) break
        val queued = message as WriteQueueMessage
        if (queued.type == WriteQueueMessageType.WRITE) {
            val batch = openBatch()
            server.write(batch, replay.packFn(queued.data))
            if (server.size(batch) >= maxPayloadSize) sequence.incrementAndGet()
        } else {
            sequence.incrementAndGet()
            responseChannel.trySend(Unit)
        }
    }
}

suspend fun SessionUploader.runUploads() {
    for (request in responseChannel) {
        val open = openBatch()
        for (batch in server.batches()) {
            if (isStopped) return
            if (batch == open) continue
            val events = server.read(batch)
            if (events.isEmpty()) {
                server.sendSession(batch)
                continue
            }
            val response = upload(batch, ArrayList<Any?>(events))
            handleResponse(response, batch)
        }
    }
}

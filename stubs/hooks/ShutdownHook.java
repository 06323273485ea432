// Stand-in for the Amplitude session-replay SDK's shutdown hook (the SDK is not served; R8 merged
// its threads into one class, kind 2 the upload pipeline's): when the JVM shuts down, the pipeline
// stops and its write queue closes.
package hooks;

import app.replay3.SessionUploader;

public final class ShutdownHook extends Thread {
    private final SessionUploader uploader;

    public ShutdownHook(SessionUploader uploader, int kind) {
        this.uploader = uploader;
    }

    @Override
    public void run() {
        uploader.isStopped = true;
        uploader.eventChannel.close(null);
    }
}

// Stand-in for the NPAW (Youbora) analytics library's Chrono (not served): measures one span in ms.
package util;

public class Chronometer {
    private Long startTime;
    private Long stopTime;

    private static long now() {
        return System.nanoTime() / 1_000_000;
    }

    public void start() {
        startTime = now();
        stopTime = null;
    }

    /** Stops the span and returns its length, or -1 if it never started. */
    public long stop() {
        stopTime = now();
        return getDeltaTime(false);
    }

    /** The span's length so far (up to its stop, if stopped), or -1 if it never started. */
    public long getDeltaTime(boolean stop) {
        if (startTime == null) {
            return -1;
        }
        if (stop) {
            stopTime = now();
        }
        return (stopTime != null ? stopTime : now()) - startTime;
    }

    public void reset() {
        startTime = null;
        stopTime = null;
    }
}

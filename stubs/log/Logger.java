// Stand-in for the NPAW (Youbora) analytics library's log (YouboraLog), which is not served:
// writes the adapter's notices to the JVM's logger.
package log;

public final class Logger {
    private static final java.util.logging.Logger LOG = java.util.logging.Logger.getLogger("Youbora");

    private Logger() {
    }

    public static void info(String message) {
        LOG.info(message);
    }

    public static void debug(String message) {
        LOG.fine(message);
    }
}

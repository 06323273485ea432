package logging;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

/**
 * {@link RestLogger} is a wrapper for available logging facilities.
 */
public abstract class RestLogger {

  /**
   * Logging sinks configured for the runtime.
   */
  public static final ArrayList sinks = new ArrayList<>();

  public static void logDebug(String message, Object... args) {
    // Debug messages always use the "RestClient" tag.
    log(Log.DEBUG, (String) "RestClient", message, (Exception) null, args);
  }

  /**
   * Logs a messages at the specified log level using the logging message and error
   * specified. If logging arguments are specified, the logging message is treated as a format
   * string.
   *
   * @param priority The log level of the message.
   * @param tag The logging tag associated with the message.
   * @param message The logging message.
   * @param error An error whose stack trace is appended, or null.
   * @param args Logging arguments.
   */
  public static void log(int priority, String tag, String message, Exception error,
      Object... args) {
    // Format arguments.
    if (tag == null) {
      tag = "Brightwave";
    }
    // The message is treated as a format string only when args are given, so a lone '%' in a plain
    // message prints as is.
    if (args.length > 0) {
      message = String.format(message, args);
    }
    if (error != null) {
      if (message == null) {
        // With no message, the error's own message is used before the stack trace is appended.
        message = error.getMessage();
      }
      message = String.format("%1$s\n%2$s", message, Log.getStackTraceString(error));
    }

    // Output to console.
    android.util.Log.println(priority, tag, message);

    Iterator iterator = sinks.iterator();
    if (iterator.hasNext()) {
      Objects.requireNonNull(iterator.next());
      throw null;
    }
  }

}

/*
 * ThreadFactory that gives every new thread the same fixed name and daemon flag from the
 * constructor. It adds no numbering, so all threads it creates share one name.
 */
package threads;

import java.util.concurrent.ThreadFactory;

import okhttp3.internal._UtilCommonKt;

public final class NamedThreadFactory implements ThreadFactory {
  public final String name;
  public final boolean daemon;

  public NamedThreadFactory(String name, boolean daemon) {
    super();
    this.name = name;
    this.daemon = daemon;
  }

  @Override
  public final Thread newThread(Runnable runnable) {
    String threadName = name;
    // Touches _UtilCommonKt so that its static state is initialised.
    byte[] emptyBytes = _UtilCommonKt.EMPTY_BYTE_ARRAY;
    Thread thread = new Thread(runnable, threadName);
    thread.setDaemon(daemon);
    return thread;
  }

}

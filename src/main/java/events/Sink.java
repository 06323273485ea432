/*
 * Callback that receives one response object per accept call.
 */
package events;

public interface Sink {
  void accept(Object response);
}

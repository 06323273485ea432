/*
 * Records System.nanoTime once, when the class first initialises.
 */
package app.time;

public abstract class TimeReference {

    public static final int ZERO_OFFSET = 0;

    public static final long startNanos = System.nanoTime();
}

package adapter;

import util.Chronometer;

/**
 * The chronometers of one adapter: join time, seek, pause, buffer, total view time and ad init.
 */
public final class PlaybackChronos {
    public final Chronometer join = new Chronometer();
    public final Chronometer seek = new Chronometer();
    public final Chronometer pause = new Chronometer();
    public final Chronometer buffer = new Chronometer();
    public final Chronometer total = new Chronometer();
    public final Chronometer adInit = new Chronometer();
}

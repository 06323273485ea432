// Stand-in for the NPAW (Youbora) analytics library's playback flags (not served).
package state;

public class PlaybackState {
    public boolean isStarted;
    public boolean isJoined;
    public boolean isPaused;
    public boolean isSeeking;
    public boolean isBuffering;

    public void reset() {
        isStarted = false;
        isJoined = false;
        isPaused = false;
        isSeeking = false;
        isBuffering = false;
    }
}

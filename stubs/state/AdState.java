// Stand-in for the NPAW (Youbora) analytics library's ad flags (not served).
package state;

public class AdState extends PlaybackState {
    public boolean adInitiated;
    public boolean adBreakStarted;

    @Override
    public void reset() {
        super.reset();
        adInitiated = false;
    }
}

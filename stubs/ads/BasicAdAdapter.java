// Stand-in for the NPAW (Youbora) analytics library's generic ads adapter (not served): an ads
// adapter whose playhead the player side sets.
package ads;

import adapter.AdAdapter;

public class BasicAdAdapter extends AdAdapter {
    public double playhead;

    @Override
    public Double getDuration() {
        return null;
    }

    @Override
    public String getPlayerName() {
        return "Ads";
    }

    @Override
    public Double getPlayhead() {
        return playhead;
    }

    @Override
    public void release() {
    }
}

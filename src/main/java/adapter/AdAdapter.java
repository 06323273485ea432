/*
 * Ad-side adapter that gives each instance an AdState and, through endAdBreak, closes an ad break.
 * Closing a break clears the break flag, ends the ads adapter of every AdsListener's session,
 * sends /adBreakStop with the last sent break number and position, and resumes the content
 * adapter. BaseAdapter's constructor creates the state once through createState, so getAdState and
 * endAdBreak can cast it to AdState.
 */
package adapter;

import ads.BasicAdAdapter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import log.Logger;

import state.AdState;
import state.PlaybackState;

import tracking.AdsListener;
import tracking.RequestBuilder;
import tracking.Session;

public abstract class AdAdapter extends BaseAdapter {
    public final void stopAdBreak() {
        endAdBreak(this);
    }

    public final AdState getAdState() {
        return (AdState) this.state;
    }

    @Override // adapter.BaseAdapter
    public final PlaybackState createState() {
        return new AdState();
    }

    /**
     * The listener work runs only while adBreakStarted is true, so a second call reports nothing
     * and only zeroes the playhead.
     */
    public static void endAdBreak(AdAdapter adapter) {
        HashMap params = new HashMap<>();
        BasicAdAdapter basicAdapter = (BasicAdAdapter) adapter;
        AdState adState = (AdState) basicAdapter.state;
        if (adState.adBreakStarted) {
            adState.adBreakStarted = false;
            Iterator iterator = basicAdapter.eventListeners.iterator();
            while (iterator.hasNext()) {
                AdapterListener listener = (AdapterListener) iterator.next();
                if (listener instanceof AdsListener) {
                    Session session = ((AdsListener) listener).session;
                    AdAdapter adsAdapter = session.adsAdapter;
                    if (adsAdapter != null) {
                        BaseAdapter.fireEnd(adsAdapter);
                    }
                    session.inAdBreak = false;
                    RequestBuilder requestBuilder = session.requestBuilder;
                    // breakNumber and position are copied from the last request the builder sent,
                    // so the stop refers to the break that was last reported.
                    Map requestParams = requestBuilder.buildParams("/adBreakStop", params);
                    HashMap lastSent = requestBuilder.lastSent;
                    requestParams.put("breakNumber", (String) lastSent.get("breakNumber"));
                    requestParams.put("position", (String) lastSent.get("position"));
                    session.sendRequest("/adBreakStop", requestParams);
                    Logger.info("/adBreakStop  " + (String) requestParams.get("adManifest"));
                    // a finished post-roll break also ends the view
                    if (lastSent.get("position") != null && ((String) lastSent.get("position")).equals("post")) {
                        lastSent.put("breakNumber", null);
                        session.endView();
                    }
                    // fireResume ignores the call unless the content adapter is joined and paused,
                    // so content that was never paused stays as it is.
                    SeekAdapter contentAdapter = session.adapter;
                    if (contentAdapter != null) {
                        BaseAdapter.fireResume(contentAdapter);
                    }
                }
            }
        }
        basicAdapter.playhead = 0.0;
    }

    protected AdAdapter() {
        super(null);
    }
}

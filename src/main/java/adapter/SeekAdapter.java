/*
 * Content adapter that adds seek completion. fireSeek runs only for a joined adapter that is
 * seeking: it clears the seeking flag, stops the seek timer, and has each ContentListener's
 * session send a /seek request. It logs the playhead and seek duration that the request builder
 * reports.
 */
package adapter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import log.Logger;

import state.PlaybackState;

import tracking.ContentListener;
import tracking.Session;

import util.Chronometer;

public abstract class SeekAdapter extends BaseAdapter {
    public static void fireSeek(SeekAdapter seekAdapter) {
        HashMap hashMap = new HashMap<>();
        Session session = seekAdapter.session;
        if (session != null && session.isReady()) {
            session.config.getClass();
        }
        PlaybackState playbackState = seekAdapter.state;
        // After one completion isSeeking is false, so a repeated call does nothing.
        if (playbackState.isJoined && playbackState.isSeeking) {
            playbackState.isSeeking = false;
            ((Chronometer) seekAdapter.trackers.seek).stop();
            Iterator it = seekAdapter.eventListeners.iterator();
            while (it.hasNext()) {
                AdapterListener adapterListener = (AdapterListener) it.next();
                if (adapterListener instanceof ContentListener) {
                    Session listenerSession = ((ContentListener) adapterListener).session;
                    Map requestParams = listenerSession.requestBuilder.buildParams("/seek", hashMap);
                    listenerSession.sendRequest("/seek", requestParams);
                    Logger.info("/seek to " + (String) requestParams.get("playhead") + " in "
                            + (String) requestParams.get("seekDuration") + "ms");
                }
            }
        }
    }

    /**
     * Creates the adapter with no player; the public player field stays null until something
     * assigns it.
     */
    protected SeekAdapter() {
        super(null);
    }

    protected SeekAdapter(Object player) {
        super(player);
    }
}

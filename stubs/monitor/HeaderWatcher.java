// Stand-in for the NPAW (Youbora) analytics library's CDN switch detector (not served): the session
// whose resource it requests again, the header naming the serving CDN, the refresh timer and its
// listeners.
package monitor;

import java.util.ArrayList;
import java.util.Timer;

import tracking.Session;

public class HeaderWatcher {
    public final Session tracker;
    public String headerName = "x-cdn";
    public Timer timer;
    public final ArrayList listeners = new ArrayList();

    public HeaderWatcher(Session tracker) {
        this.tracker = tracker;
    }
}

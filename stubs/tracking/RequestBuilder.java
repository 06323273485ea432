// Stand-in for the NPAW (Youbora) analytics library's RequestBuilder (not served): completes a
// request's params from the adapters and remembers the last value sent of each.
package tracking;

import java.util.HashMap;
import java.util.Map;

import adapter.BaseAdapter;

/**
 * Fills in only playhead, mediaDuration, seekDuration and joinDuration from the adapter, unlike
 * the library's builder, which fetches each service's own list of params from the plugin.
 */
public class RequestBuilder {
    public final HashMap<String, String> lastSent = new HashMap<>();
    private final Session session;

    public RequestBuilder(Session session) {
        this.session = session;
    }

    public Map buildParams(String service, Map params) {
        HashMap<String, String> built = new HashMap<>(params);
        BaseAdapter adapter = service.startsWith("/ad") ? session.adsAdapter : session.adapter;
        if (adapter != null) {
            Double playhead = adapter.getPlayhead();
            if (playhead != null) {
                built.putIfAbsent("playhead", String.valueOf(playhead));
            }
            Double duration = adapter.getDuration();
            if (duration != null) {
                built.putIfAbsent("mediaDuration", String.valueOf(duration));
            }
            if (service.equals("/seek")) {
                built.putIfAbsent("seekDuration", String.valueOf(adapter.trackers.seek.getDeltaTime(false)));
            }
            if (service.equals("/joinTime")) {
                built.putIfAbsent("joinDuration", String.valueOf(adapter.trackers.join.getDeltaTime(false)));
            }
        }
        lastSent.putAll(built);
        return built;
    }
}

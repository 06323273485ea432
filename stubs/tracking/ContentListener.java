// Stand-in for the NPAW (Youbora) analytics library's content adapter listener (not served):
// turns each adapter event into the matching request of the session.
package tracking;

import java.util.HashMap;
import java.util.Map;

import adapter.AdapterListener;

public class ContentListener implements AdapterListener {
    public final Session session;

    public ContentListener(Session session) {
        this.session = session;
    }

    @Override
    public void onStart(Map map) {
        session.send("/start", map);
    }

    @Override
    public void onJoin(Map map) {
        session.send("/joinTime", map);
    }

    @Override
    public void onPause(Map map) {
        session.send("/pause", map);
    }

    @Override
    public void onResume(Map map) {
        session.send("/resume", map);
    }

    @Override
    public void onBufferStart() {
    }

    @Override
    public void onBufferEnd(Map map) {
        session.send("/bufferUnderrun", map);
    }

    @Override
    public void onEnd(Map map) {
        session.send("/stop", map);
    }

    @Override
    public void onEvent(HashMap hashMap) {
        session.send("/error", hashMap);
    }
}

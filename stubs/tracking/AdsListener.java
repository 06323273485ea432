// Stand-in for the NPAW (Youbora) analytics library's ads adapter listener (not served):
// turns each adapter event into the matching request of the session.
package tracking;

import java.util.HashMap;
import java.util.Map;

import adapter.AdapterListener;

public class AdsListener implements AdapterListener {
    public final Session session;

    public AdsListener(Session session) {
        this.session = session;
    }

    @Override
    public void onStart(Map map) {
        session.send("/adStart", map);
    }

    @Override
    public void onJoin(Map map) {
        session.send("/adJoin", map);
    }

    @Override
    public void onPause(Map map) {
        session.send("/adPause", map);
    }

    @Override
    public void onResume(Map map) {
        session.send("/adResume", map);
    }

    @Override
    public void onBufferStart() {
    }

    @Override
    public void onBufferEnd(Map map) {
        session.send("/adBufferUnderrun", map);
    }

    @Override
    public void onEnd(Map map) {
        session.send("/adStop", map);
    }

    @Override
    public void onEvent(HashMap hashMap) {
        session.send("/adError", hashMap);
    }
}

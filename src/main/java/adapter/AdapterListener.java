package adapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Every fire method in BaseAdapter calls one of these on each listener.
 */
public interface AdapterListener {
    void onBufferEnd(Map map);

    void onResume(Map map);

    void onJoin(Map map);

    void onBufferStart();

    void onStart(Map map);

    void onEnd(Map map);

    void onEvent(HashMap hashMap);

    void onPause(Map map);
}

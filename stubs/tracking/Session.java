// Stand-in for the NPAW (Youbora) analytics library's Plugin (not served): the view that the
// content and ads adapters report to. The NPAW backend itself is not reached: each request the
// adapters send is kept in sentRequests, in order.
package tracking;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import adapter.AdAdapter;
import adapter.BaseAdapter;
import adapter.SeekAdapter;
import core.Settings;

public class Session {
    public final Settings config;
    public final RequestBuilder requestBuilder = new RequestBuilder(this);
    public final List<Map.Entry<String, Map>> sentRequests = new ArrayList<>();
    public SeekAdapter adapter;
    public AdAdapter adsAdapter;
    public boolean ignoreRepeatedStart;
    public boolean inAdBreak;
    public String resource;

    public Session(Settings config) {
        this.config = config;
    }

    public void setAdapter(SeekAdapter adapter) {
        this.adapter = adapter;
        adapter.session = this;
        adapter.eventListeners.add(new ContentListener(this));
    }

    public void setAdsAdapter(AdAdapter adsAdapter) {
        this.adsAdapter = adsAdapter;
        adsAdapter.session = this;
        adsAdapter.eventListeners.add(new AdsListener(this));
    }

    public boolean isReady() {
        return adapter != null;
    }

    /** The URL of the media being played, where the CDN headers are read from. */
    public String getRequestUrl() {
        return resource;
    }

    public void sendRequest(String service, Map params) {
        sentRequests.add(new AbstractMap.SimpleEntry<>(service, params));
    }

    /** Ends the content view: the content adapter's end sends /stop. */
    public void endView() {
        if (adapter != null) {
            BaseAdapter.fireEnd(adapter);
        }
    }

    void send(String service, Map params) {
        sendRequest(service, requestBuilder.buildParams(service, params));
    }
}

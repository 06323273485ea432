// Stand-in for the Brightcove Player SDK's com.brightcove.player.edge.Catalog (SDK not served). Like
// the SDK it asks the Brightcove Playback API for a video:
//   GET {baseURL}/accounts/{accountId}/videos/{videoId}[?query parameters]
// with the policy key (BCOV-Policy) and, when set, the playback authorization token (Authorization:
// Bearer). The JSON answer becomes a Video (properties, sources by delivery type, cue points in ms);
// an error answer becomes CatalogErrors. The request runs on its own thread and the listener is
// called on the main thread. The base URL comes from the builder (the SDK's default is
// https://edge.api.brightcove.com/playback/v1; the app points it at its server's /playback/v1).
package com.brightcove.player.edge;

import android.os.Handler;
import android.os.Looper;

import com.brightcove.player.event.EventEmitter;
import com.brightcove.player.model.CuePoint;
import com.brightcove.player.model.DeliveryType;
import com.brightcove.player.model.Source;
import com.brightcove.player.model.SourceCollection;
import com.brightcove.player.model.Video;
import com.brightcove.player.network.HttpRequestConfig;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Catalog {
    private final EventEmitter eventEmitter;
    private final String accountId;
    private final String policyKey;
    private final String baseUrl;

    Catalog(EventEmitter eventEmitter, String accountId, String policyKey, String baseUrl) {
        this.eventEmitter = eventEmitter;
        this.accountId = accountId;
        this.policyKey = policyKey;
        this.baseUrl = baseUrl;
    }

    public void findVideoByID(String videoId, HttpRequestConfig config, VideoListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            List<CatalogError> errors = new ArrayList<>();
            Video video = null;
            try {
                video = request(videoId, config, errors);
            } catch (Exception e) {
                errors.add(new CatalogError("CLIENT_ERROR", String.valueOf(e.getMessage())));
            }
            Video found = video;
            main.post(() -> {
                if (found != null) {
                    listener.onVideo(found);
                } else {
                    listener.onError(errors);
                }
            });
        }, "catalog").start();
    }

    private Video request(String videoId, HttpRequestConfig config, List<CatalogError> errors) throws Exception {
        StringBuilder url = new StringBuilder(baseUrl).append("/accounts/")
                .append(accountId).append("/videos/").append(URLEncoder.encode(videoId, "UTF-8"));
        char separator = '?';
        for (Map.Entry<String, String> parameter : config.getQueryParameters().entrySet()) {
            url.append(separator).append(URLEncoder.encode(parameter.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(parameter.getValue(), "UTF-8"));
            separator = '&';
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url.toString()).openConnection();
        try {
            connection.setRequestProperty("Accept", "application/json");
            if (policyKey != null) {
                connection.setRequestProperty("BCOV-Policy", policyKey);
            }
            String token = config.getBrightcoveAuthorizationToken();
            if (token != null) {
                connection.setRequestProperty("Authorization", "Bearer " + token);
            }
            int code = connection.getResponseCode();
            InputStream stream = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            String body = stream == null ? "" : read(stream);
            if (code >= 400) {
                if (body.trim().startsWith("[")) {
                    JSONArray array = new JSONArray(body);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject error = array.getJSONObject(i);
                        errors.add(new CatalogError(error.optString("error_code"), error.optString("message")));
                    }
                } else {
                    errors.add(new CatalogError("HTTP_" + code, body));
                }
                return null;
            }
            return toVideo(new JSONObject(body));
        } finally {
            connection.disconnect();
        }
    }

    private static Video toVideo(JSONObject json) throws Exception {
        Map<String, Object> properties = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (!key.equals("sources") && !key.equals("cue_points")) {
                properties.put(key, json.get(key));
            }
        }
        if (json.has("duration")) {
            properties.put("duration", json.getLong("duration"));
        }
        Map<DeliveryType, Set<Source>> byType = new EnumMap<>(DeliveryType.class);
        JSONArray sources = json.optJSONArray("sources");
        for (int i = 0; sources != null && i < sources.length(); i++) {
            JSONObject source = sources.getJSONObject(i);
            String src = source.optString("src");
            if (src.isEmpty()) {
                continue;
            }
            DeliveryType type = deliveryType(source.optString("type"), src);
            // Each source keeps only its src URL in this stub: its type, codecs and DRM key
            // systems from the answer are dropped, while the SDK's Source carries the answer's
            // other fields along.
            byType.computeIfAbsent(type, t -> new LinkedHashSet<>()).add(new Source(src));
        }
        Set<SourceCollection> collections = new HashSet<>();
        for (Map.Entry<DeliveryType, Set<Source>> entry : byType.entrySet()) {
            collections.add(new SourceCollection(entry.getValue(), entry.getKey()));
        }
        List<CuePoint> cuePoints = new ArrayList<>();
        JSONArray cues = json.optJSONArray("cue_points");
        for (int i = 0; cues != null && i < cues.length(); i++) {
            JSONObject cue = cues.getJSONObject(i);
            Map<String, Object> cueProperties = new HashMap<>();
            cueProperties.put("name", cue.optString("name"));
            if (cue.has("metadata")) {
                cueProperties.put("metadata", cue.optString("metadata"));
            }
            CuePoint.CuePointType type = "AD".equalsIgnoreCase(cue.optString("type"))
                    ? CuePoint.CuePointType.AD : CuePoint.CuePointType.CODE;
            cuePoints.add(new CuePoint(Math.round(cue.optDouble("time", 0.0) * 1000.0), type, cueProperties));
        }
        return new Video(properties, collections, cuePoints);
    }

    private static DeliveryType deliveryType(String type, String src) {
        if (type.equalsIgnoreCase("application/x-mpegURL") || src.contains(".m3u8")) {
            return DeliveryType.HLS;
        }
        if (type.equalsIgnoreCase("application/dash+xml") || src.contains(".mpd")) {
            return DeliveryType.DASH;
        }
        if (type.equalsIgnoreCase("video/mp4") || src.contains(".mp4")) {
            return DeliveryType.MP4;
        }
        return DeliveryType.UNKNOWN;
    }

    private static String read(InputStream stream) throws Exception {
        try (InputStream in = stream) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    public static class Builder {
        private final EventEmitter eventEmitter;
        private final String accountId;
        private String policyKey;
        /**
         * The URL has no default here: if setBaseURL is never called, the request URL begins with
         * "/accounts/", new URL throws for lack of a protocol, and findVideoByID reports that as
         * one CLIENT_ERROR. The SDK instead falls back to its own Playback API host.
         */
        private String baseUrl = "";

        public Builder(EventEmitter eventEmitter, String accountId) {
            this.eventEmitter = eventEmitter;
            this.accountId = accountId;
        }

        public Builder setPolicy(String policyKey) {
            this.policyKey = policyKey;
            return this;
        }

        public Builder setBaseURL(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Catalog build() {
            return new Catalog(eventEmitter, accountId, policyKey, baseUrl);
        }
    }
}

// Part of the stand-in backend (stubs/server, not the app): the Brightcove Playback API under
// /playback/v1/accounts/{accountId} as BrightcoveService (videos/{id}, videos?q=&limit=&offset=,
// playlists/{id}?offset=&limit=) and the Catalog stand-in (videos/{id} with a Bearer playback token)
// call it, plus the middleware's playback token (/mw/svod/users/token, EndpointUrlBuilder id 2) and
// DRM licence (/mw/svod/drm/license).
// The policy key is required (BCOV-Policy header, "Authorization: BCOV-Policy key" or
// "Accept: application/json;pk=key"). A video's sources are given only when it is free or the
// request carries a playback token for it, which is issued only when the user's package covers it.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class PlaybackRoutes {
    private static final long TOKEN_MILLIS = 4 * 3_600_000L;

    private PlaybackRoutes() {
    }

    static void register(BackendServer server) {
        Catalogue catalogue = server.catalogue;
        Accounts accounts = server.accounts;
        // playback token -> {videoId, expiry}
        Map<String, Object[]> playbackTokens = new HashMap<>();

        server.route("GET", "/playback/v1/accounts/([^/]+)/videos/([^/]+)", call -> {
            checkAccount(call, catalogue);
            JsonObject video = catalogue.videos.get(call.group(2));
            if (video == null && call.group(2).startsWith("ref:")) {
                video = catalogue.videos.values().stream()
                        .filter(v -> Catalogue.field(v, "reference_id").equals(call.group(2).substring(4))).findFirst().orElse(null);
            }
            if (video == null) {
                throw notFound("VIDEO_NOT_FOUND", "The designated resource was not found.");
            }
            boolean mayPlay = Catalogue.requiredPackage(video) == 0;
            String authorization = call.header("Authorization");
            if (!mayPlay && authorization != null && authorization.startsWith("Bearer ")) {
                synchronized (playbackTokens) {
                    Object[] token = playbackTokens.get(authorization.substring(7).trim());
                    mayPlay = token != null && token[0].equals(video.get("id").getAsString()) && (Long) token[1] > System.currentTimeMillis();
                }
            }
            return BackendServer.Reply.ok(toPlayback(video, mayPlay, catalogue.accountId));
        });
        server.route("GET", "/playback/v1/accounts/([^/]+)/videos/?", call -> {
            checkAccount(call, catalogue);
            // Any policy key that passes checkAccount can search here, whereas the Brightcove
            // Playback API answers a search only for a policy key with search enabled.
            List<JsonObject> found = catalogue.search(call.query.get("q"), call.query.get("sort"));
            return BackendServer.Reply.ok(page(found, call, BackendServer.obj("count", found.size()), catalogue.accountId));
        });
        server.route("GET", "/playback/v1/accounts/([^/]+)/playlists/([^/]+)", call -> {
            checkAccount(call, catalogue);
            JsonObject playlist = catalogue.playlists.get(call.group(2));
            if (playlist == null) {
                throw notFound("RESOURCE_NOT_FOUND", "The designated resource was not found.");
            }
            List<JsonObject> videos = new java.util.ArrayList<>();
            playlist.getAsJsonArray("videos").forEach(id -> videos.add(catalogue.videos.get(id.getAsString())));
            return BackendServer.Reply.ok(page(videos, call, BackendServer.obj("id", playlist.get("id"), "name", playlist.get("name")), catalogue.accountId));
        });

        server.route("POST", "/mw/svod/users/token", call -> {
            Accounts.User user = accounts.user(call);
            String videoId = call.param("videoId");
            JsonObject video = videoId == null ? null : catalogue.videos.get(videoId);
            if (video == null) {
                throw new BackendServer.Fail(404, "VIDEO_NOT_FOUND", "No video " + videoId);
            }
            int required = Catalogue.requiredPackage(video);
            if (required != 0 && (required & accounts.packageCode(user)) == 0) {
                throw new BackendServer.Fail(403, BackendServer.obj("status", "NOT_ENTITLED", "token", null));
            }
            String token = "pt." + UUID.randomUUID();
            synchronized (playbackTokens) {
                playbackTokens.put(token, new Object[]{videoId, System.currentTimeMillis() + TOKEN_MILLIS});
            }
            return BackendServer.Reply.ok(BackendServer.obj("status", "success", "token", token));
        });

        // The DRM licence of a protected stream (protectionScheme, pid), for signed-in users.
        server.route("POST", "/mw/svod/drm/license", call -> {
            accounts.user(call);
            String scheme = call.param("protectionScheme");
            String pid = call.param("pid");
            if (scheme == null || pid == null || scheme.isBlank() || pid.isBlank()) {
                throw new BackendServer.Fail(400, "INVALID_REQUEST", "protectionScheme and pid are required");
            }
            String licence = server.baseUrl() + "/drm/" + scheme + "/" + pid + "?token=" + UUID.randomUUID();
            return BackendServer.Reply.ok(BackendServer.obj("status", "success", "licenseUrl", licence));
        });
    }

    private static void checkAccount(BackendServer.Call call, Catalogue catalogue) {
        String key = call.header("BCOV-Policy");
        String authorization = call.header("Authorization");
        String accept = call.header("Accept");
        if (key == null && authorization != null && authorization.startsWith("BCOV-Policy ")) {
            key = authorization.substring(12).trim();
        }
        if (key == null && accept != null && accept.contains("pk=")) {
            key = accept.substring(accept.indexOf("pk=") + 3).split("[;,\\s]")[0];
        }
        if (!catalogue.policyKey.equals(key)) {
            JsonArray errors = new JsonArray();
            errors.add(BackendServer.obj("error_code", "INVALID_POLICY_KEY", "message", "Request policy key is missing or invalid"));
            throw new BackendServer.Fail(401, errors);
        }
        if (!catalogue.accountId.equals(call.group(1))) {
            throw notFound("ACCOUNT_NOT_FOUND", "No account " + call.group(1));
        }
    }

    private static BackendServer.Fail notFound(String code, String message) {
        JsonArray errors = new JsonArray();
        errors.add(BackendServer.obj("error_code", code, "message", message));
        return new BackendServer.Fail(404, errors);
    }

    private static JsonObject page(List<JsonObject> videos, BackendServer.Call call, JsonObject into, String accountId) {
        int offset = Math.max(0, BackendServer.intOr(call.query.get("offset"), 0));
        int limit = Math.max(0, BackendServer.intOr(call.query.get("limit"), 20));
        JsonArray items = new JsonArray();
        for (int i = offset; i < videos.size() && i < offset + limit; i++) {
            items.add(toPlayback(videos.get(i), Catalogue.requiredPackage(videos.get(i)) == 0, accountId));
        }
        into.add("videos", items);
        return into;
    }

    /** The catalogue entry as the Playback API gives it: images, text tracks and, if allowed, sources. */
    static JsonObject toPlayback(JsonObject video, boolean withSources, String accountId) {
        JsonObject out = video.deepCopy();
        String id = video.get("id").getAsString();
        out.addProperty("account_id", accountId);
        if (!out.has("tags")) {
            out.add("tags", new JsonArray());
        }
        String landscape = Catalogue.field(video, "1001imagelandscape");
        out.addProperty("poster", landscape.isEmpty() ? null : "$BASE/images/" + landscape);
        out.addProperty("thumbnail", landscape.isEmpty() ? null : "$BASE/images/w_160,h_90/" + landscape);
        if (!out.has("text_tracks")) {
            out.add("text_tracks", new JsonArray());
        }
        JsonArray cuePoints = video.has("cue_points") ? video.getAsJsonArray("cue_points").deepCopy() : new JsonArray();
        long duration = video.get("duration").getAsLong();
        // Each free movie gets an extra midroll AD cue point halfway through. The duration in
        // milliseconds divided by 2000 gives the time in seconds, so a 5,400,000 ms movie gets one
        // at 2700.0. The Playback API itself returns only the cue points stored on the video.
        if (Catalogue.requiredPackage(video) == 0 && Catalogue.field(video, "1001assettypeinternal").equals("movie")) {
            cuePoints.add(BackendServer.obj("name", "midroll", "type", "AD", "time", duration / 2000.0, "metadata", "ad-break-1"));
        }
        out.add("cue_points", cuePoints);
        JsonArray sources = new JsonArray();
        if (withSources) {
            sources.add(BackendServer.obj("src", "$BASE/playback/media/" + id + "/master.m3u8", "type", "application/x-mpegURL"));
            sources.add(BackendServer.obj("src", "$BASE/playback/media/" + id + "/manifest.mpd", "type", "application/dash+xml"));
        }
        out.add("sources", sources);
        return out;
    }
}

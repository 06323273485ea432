// Part of the stand-in backend (stubs/server, not the app): the middleware's per-user routes, kept
// per user while the server runs: favourites (svod/accounts/favorites, EndpointUrlBuilder 8),
// bookmarks / playheads (bc/brightcove/xdr/playheads, id 1), content ratings (profile/ratings,
// RatingApiClient), safe mode (profile/users/settings/safeMode, ids 6/7), consents (svod/consents,
// ids 3/6), the ISP the caller connects through (profile/isp, svod/isp, and that ISP's own
// auto-login and user-info URLs under /isp) and partner access (svod/aggregation/osn|tod).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

final class ProfileRoutes {
    private static final List<String> RATING_STATUSES = List.of("rated", "dismissed", "remind_later");

    private ProfileRoutes() {
    }

    static void register(BackendServer server, JsonObject middleware) {
        Accounts accounts = server.accounts;
        Catalogue catalogue = server.catalogue;

        server.route("GET", "/mw/svod/accounts/favorites/?", call -> {
            Accounts.User user = accounts.user(call);
            JsonArray items = new JsonArray();
            synchronized (accounts) {
                user.favorites.forEach(id -> items.add(favoriteItem(catalogue.videos.get(id))));
            }
            return BackendServer.Reply.ok(items);
        });
        server.route("|GET|POST|PUT|DELETE|", "/mw/svod/accounts/favorites/([^/]+)", call -> {
            Accounts.User user = accounts.user(call);
            String id = call.group(1);
            synchronized (accounts) {
                if (call.method.equals("DELETE")) {
                    user.favorites.remove(id);
                } else if (!call.method.equals("GET")) {
                    if (!catalogue.videos.containsKey(id)) {
                        throw new BackendServer.Fail(404, "ASSET_NOT_FOUND", "No asset " + id);
                    }
                    user.favorites.add(id);
                }
                return BackendServer.Reply.ok(BackendServer.obj("id", id, "favorite", user.favorites.contains(id)));
            }
        });

        server.route("GET", "/mw/bc/brightcove/xdr/playheads/?", call -> {
            Accounts.User user = accounts.user(call);
            JsonArray items = new JsonArray();
            synchronized (accounts) {
                List<String> ids = new ArrayList<>(user.playheads.keySet());
                for (int i = ids.size() - 1; i >= 0; i--) {
                    items.add(playhead(catalogue.videos.get(ids.get(i)), user.playheads.get(ids.get(i))));
                }
            }
            return BackendServer.Reply.ok(items);
        });
        server.route("|GET|PUT|POST|DELETE|", "/mw/bc/brightcove/xdr/playheads/([^/]+)", call -> {
            Accounts.User user = accounts.user(call);
            String id = call.group(1);
            JsonObject video = catalogue.videos.get(id);
            synchronized (accounts) {
                if (call.method.equals("DELETE")) {
                    user.playheads.remove(id);
                    return BackendServer.Reply.ok(BackendServer.obj("id", id, "status", "deleted"));
                }
                if (call.method.equals("GET")) {
                    if (!user.playheads.containsKey(id)) {
                        throw new BackendServer.Fail(404, "NO_PLAYHEAD", "No bookmark for " + id);
                    }
                    return BackendServer.Reply.ok(playhead(video, user.playheads.get(id)));
                }
                if (video == null) {
                    throw new BackendServer.Fail(404, "VIDEO_NOT_FOUND", "No video " + id);
                }
                long seconds = Long.parseLong(call.param("playhead_seconds").trim());
                long durationSeconds = video.get("duration").getAsLong() / 1000;
                if (seconds < 0 || (durationSeconds > 0 && seconds > durationSeconds)) {
                    throw new BackendServer.Fail(400, "INVALID_PLAYHEAD", "playhead_seconds must be within the video");
                }
                user.playheads.remove(id);
                user.playheads.put(id, new long[]{seconds, System.currentTimeMillis()});
                return BackendServer.Reply.ok(playhead(video, user.playheads.get(id)));
            }
        });

        JsonObject ratingRules = middleware.getAsJsonObject("ratings");
        long cooldown = ratingRules.get("cooldownHours").getAsLong() * 3_600_000L;
        List<String> ratedTypes = new ArrayList<>();
        ratingRules.getAsJsonArray("contentTypes").forEach(type -> ratedTypes.add(type.getAsString()));
        server.route("|GET|POST|", "/mw/profile/ratings/?", call -> {
            Accounts.User user = accounts.user(call);
            String contentId = call.param("contentId");
            String contentType = call.param("contentType");
            if (contentId == null || !catalogue.videos.containsKey(contentId) || !ratedTypes.contains(contentType)) {
                throw new BackendServer.Fail(404, "CONTENT_NOT_FOUND", "Nothing to rate for " + contentType + " " + contentId);
            }
            String key = contentType + "|" + contentId + "|" + orEmpty(call.param("seasonId")) + "|" + orEmpty(call.param("episodeId"));
            synchronized (accounts) {
                String ratingId = null;
                for (Map.Entry<String, JsonObject> rating : user.ratings.entrySet()) {
                    ratingId = rating.getValue().get("key").getAsString().equals(key) ? rating.getKey() : ratingId;
                }
                if (ratingId == null) {
                    ratingId = UUID.randomUUID().toString();
                    user.ratings.put(ratingId, BackendServer.obj("key", key, "contentType", contentType, "status", "", "at", 0L));
                }
                return BackendServer.Reply.ok(BackendServer.obj("ratingId", BackendServer.obj("ratingId", ratingId)));
            }
        });
        // Whether to ask for a rating: never for other types, nor within the cool-down after an answer.
        // A rating id (the session ContentRatingController asks about) stands for its content type.
        server.route("GET", "/mw/profile/ratings/([^/]+)", call -> {
            Accounts.User user = accounts.user(call);
            synchronized (accounts) {
                JsonObject session = user.ratings.get(call.group(1));
                String contentType = session != null ? session.get("contentType").getAsString() : call.group(1);
                boolean show = ratedTypes.contains(contentType);
                for (JsonObject rating : user.ratings.values()) {
                    boolean answered = rating.get("status").getAsString().equals("rated") || rating.get("status").getAsString().equals("dismissed");
                    if (rating.get("contentType").getAsString().equals(contentType) && answered
                            && rating.get("at").getAsLong() > System.currentTimeMillis() - cooldown) {
                        show = false;
                    }
                }
                return BackendServer.Reply.ok(BackendServer.obj("showContent", show));
            }
        });
        server.route("|PUT|POST|PATCH|", "/mw/profile/ratings/([^/]+)", call -> {
            Accounts.User user = accounts.user(call);
            JsonObject body = call.json();
            String status = body.has("status") ? body.get("status").getAsString() : "";
            status = status.equals("RemindLater") ? "remind_later" : status.toLowerCase(Locale.ROOT);
            if (!RATING_STATUSES.contains(status)) {
                throw new BackendServer.Fail(400, "INVALID_STATUS", "status must be one of " + RATING_STATUSES);
            }
            int value = ratingValue(body.get("rating"));
            if (status.equals("rated") && (value < 0 || value > 4)) {
                throw new BackendServer.Fail(400, "INVALID_RATING", "rating must be 0 to 4");
            }
            synchronized (accounts) {
                JsonObject rating = user.ratings.get(call.group(1));
                if (rating == null) {
                    throw new BackendServer.Fail(404, "RATING_NOT_FOUND", "No rating " + call.group(1));
                }
                rating.addProperty("status", status);
                rating.addProperty("rating", value);
                rating.addProperty("at", System.currentTimeMillis());
            }
            return BackendServer.Reply.ok(BackendServer.obj("status", status));
        });

        server.route("|GET|PUT|POST|PATCH|", "/mw/profile/users/settings/safeMode", call -> {
            Accounts.User user = accounts.user(call);
            synchronized (accounts) {
                if (!call.method.equals("GET")) {
                    String value = String.valueOf(call.param("value")).toUpperCase(Locale.ROOT);
                    if (value.equals("TRUE") || value.equals("FALSE")) {
                        value = value.equals("TRUE") ? "ON" : "OFF";
                    }
                    if (!value.equals("ON") && !value.equals("OFF")) {
                        throw new BackendServer.Fail(400, "INVALID_VALUE", "value must be ON or OFF");
                    }
                    user.safeMode = value;
                    server.log("Safe mode " + value + " for " + user.phone);
                }
                return BackendServer.Reply.ok(BackendServer.obj("status", "success", "value", user.safeMode));
            }
        });

        Map<String, JsonObject> consents = new HashMap<>();
        middleware.getAsJsonArray("consents").forEach(c -> consents.put(c.getAsJsonObject().get("consentCode").getAsString(), c.getAsJsonObject()));
        server.route("|GET|POST|PUT|", "/mw/svod/consents/([^/]+)", call -> {
            JsonObject consent = consents.get(call.group(1));
            if (consent == null) {
                throw new BackendServer.Fail(404, "CONSENT_NOT_FOUND", "No consent " + call.group(1));
            }
            Accounts.User user = call.method.equals("GET") ? accounts.optionalUser(call) : accounts.user(call);
            JsonObject answer = consent.deepCopy();
            synchronized (accounts) {
                if (!call.method.equals("GET")) {
                    if ("false".equals(call.param("accepted"))) {
                        user.consents.remove(call.group(1));
                    } else {
                        user.consents.add(call.group(1));
                    }
                }
                answer.addProperty("userConsented", user != null && user.consents.contains(call.group(1)));
            }
            return BackendServer.Reply.ok(answer);
        });

        registerIsp(server, middleware.getAsJsonArray("isp"));
        server.route("|GET|POST|", "/mw/svod/aggregation/(osn|tod)", call -> {
            int needed = call.group(1).equals("osn") ? 1 : 2;
            if ((accounts.packageCode(accounts.user(call)) & needed) == 0) {
                throw new BackendServer.Fail(403, BackendServer.obj("status", "NOT_ENTITLED"));
            }
            return BackendServer.Reply.ok(BackendServer.obj("status", "ACTIVE"));
        });
    }

    private static void registerIsp(BackendServer server, JsonArray networks) {
        Map<String, String> ispTokens = new HashMap<>();
        server.route("GET", "/mw/profile/isp", call -> {
            JsonObject network = network(networks, call.remoteAddress());
            if (network == null) {
                return BackendServer.Reply.ok(BackendServer.obj("name", null, "autoLoginUrl", null, "getUserInfoUrl", null));
            }
            String name = network.get("name").getAsString();
            return BackendServer.Reply.ok(BackendServer.obj("name", name, "autoLoginUrl", "$BASE/isp/" + name + "/autologin",
                    "getUserInfoUrl", "$BASE/isp/" + name + "/userinfo"));
        });
        server.route("|GET|POST|", "/isp/([^/]+)/autologin", call -> {
            JsonObject network = network(networks, call.remoteAddress());
            JsonElement user = network == null ? null : network.getAsJsonObject("users").get(call.remoteAddress());
            if (user == null || !network.get("name").getAsString().equals(call.group(1))) {
                throw new BackendServer.Fail(403, "NOT_ON_THIS_NETWORK", "Auto-login works only on " + call.group(1));
            }
            String token = UUID.randomUUID().toString();
            synchronized (ispTokens) {
                ispTokens.put(token, user.getAsString());
            }
            return BackendServer.Reply.ok(BackendServer.obj("token", token));
        });
        server.route("GET", "/isp/([^/]+)/userinfo", call -> {
            // The ISP's token comes as ?token= (the app's own bearer header is the middleware's), or as the bearer.
            String token = call.query.get("token") != null ? call.query.get("token")
                    : call.header("Authorization") != null ? call.header("Authorization").replaceFirst("(?i)^Bearer ", "") : null;
            String username;
            synchronized (ispTokens) {
                username = token == null ? null : ispTokens.get(token.trim());
            }
            return BackendServer.Reply.ok(username == null ? new JsonObject() : BackendServer.obj("ispData", BackendServer.obj("username", username)));
        });
        // Where the ISP's users renew their subscription.
        server.route("GET", "/mw/svod/isp/([^/]+)/redirect", call -> {
            for (JsonElement element : networks) {
                if (element.getAsJsonObject().get("name").getAsString().equals(call.group(1))) {
                    return BackendServer.Reply.ok(BackendServer.obj("redirectionUrl", element.getAsJsonObject().get("redirectionUrl").getAsString()));
                }
            }
            throw new BackendServer.Fail(404, "ISP_NOT_FOUND", "No ISP " + call.group(1));
        });
        // Eligibility for the ISP's premium package: only users the ISP lists (none in the data). The data
        // lists no address under its ISP, so no connection is on its network unless a run's data adds one.
        // A signed-in caller's check of a listed user claims the package for the account (paid by the ISP,
        // for the entry's "days", else a month); once the account holds it, the answer is CLAIMED.
        server.route("GET", "/mw/svod/isp/([^/]+)", call -> {
            String ispName = call.query.get("ispName");
            for (JsonElement element : networks) {
                JsonObject network = element.getAsJsonObject();
                if (ispName == null || network.get("name").getAsString().equals(ispName)) {
                    for (JsonElement eligible : network.getAsJsonArray("eligibleUsers")) {
                        JsonObject entry = eligible.getAsJsonObject();
                        if (entry.get("username").getAsString().equals(call.group(1))) {
                            String packageType = entry.get("packageType").getAsString();
                            Accounts.User user = server.accounts.optionalUser(call);
                            String method = "ISP::" + network.get("name").getAsString();
                            synchronized (server.accounts) {
                                if (user != null && user.subscriptions.stream().anyMatch(s -> s.get("paymentMethod").getAsString().equals(method)
                                        && Instant.parse(s.get("endDate").getAsString()).isAfter(Instant.now()))) {
                                    return BackendServer.Reply.ok(BackendServer.obj("status", "CLAIMED", "packageType", packageType));
                                }
                                if (user != null) {
                                    user.subscriptions.add(BackendServer.obj("subscriptionId", "sub-" + UUID.randomUUID(), "status", "Active",
                                            "packageCode", Integer.parseInt(packageType), "period", "Monthly", "paymentMethod", method,
                                            "startDate", Instant.now().toString(), "endDate", Instant.now().plus(Duration.ofDays(entry.has("days") ? entry.get("days").getAsLong() : 30)).toString()));
                                }
                            }
                            return BackendServer.Reply.ok(BackendServer.obj("status", "ELIGIBLE", "packageType", packageType));
                        }
                    }
                    return BackendServer.Reply.ok(BackendServer.obj("status", "NOT_ELIGIBLE", "packageType", "",
                            "redirectionUrl", network.get("redirectionUrl").getAsString()));
                }
            }
            throw new BackendServer.Fail(404, "ISP_NOT_FOUND", "No ISP " + ispName);
        });
    }

    private static JsonObject network(JsonArray networks, String address) {
        for (JsonElement element : networks) {
            for (JsonElement known : element.getAsJsonObject().getAsJsonArray("addresses")) {
                if (known.getAsString().equals(address)) {
                    return element.getAsJsonObject();
                }
            }
        }
        return null;
    }

    /** A catalogue entry in the shape of the app's FavoriteItem. */
    static JsonObject favoriteItem(JsonObject video) {
        String consent = Catalogue.field(video, "1001requiredconsentcode");
        return BackendServer.obj("id", video.get("id").getAsString(), "name", Catalogue.field(video, "name"),
                "assettypeexternal", Catalogue.field(video, "1001assettypeexternal"),
                "assettypeinternal", Catalogue.field(video, "1001assettypeinternal"),
                "imagebanner", Catalogue.field(video, "1001imagebanner"),
                "imagelandscape", Catalogue.field(video, "1001imagelandscape"),
                "imageportrait", Catalogue.field(video, "1001imageportrait"),
                "isFamilySafe", Catalogue.familySafe(video), "requiredPackage", Catalogue.requiredPackage(video),
                "requiredConsentCode", consent.isEmpty() ? null : consent);
    }

    /** A catalogue entry with the user's position, in the shape of the app's MwBCOVVideo (its keys only). */
    private static JsonObject playhead(JsonObject video, long[] playhead) {
        JsonObject item = new JsonObject();
        for (String name : new String[]{"id", "name", "description", "long_description", "duration", "offline_enabled",
                "published_at", "updated_at", "reference_id", "custom_fields"}) {
            if (video.has(name)) {
                item.add(name, video.get(name));
            }
        }
        item.addProperty("playhead_seconds", playhead[0]);
        return item;
    }

    private static int ratingValue(JsonElement rating) {
        if (rating == null || rating.isJsonNull()) {
            return -1;
        }
        if (rating.isJsonPrimitive()) {
            return rating.getAsInt();
        }
        for (Map.Entry<String, JsonElement> field : rating.getAsJsonObject().entrySet()) {
            if (field.getValue().isJsonPrimitive() && field.getValue().getAsJsonPrimitive().isNumber()) {
                return field.getValue().getAsInt();
            }
        }
        return -1;
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}

// Part of the stand-in backend (stubs/server, not the app): search (/search, answered as the app's
// jump.model.JumpSearchResults), Jump recommendations (/jump/recommendations/{id}, as
// JumpRecommendations), the TV guide (/epg: channels, and programmes made for the asked days from
// each channel's daily schedule in data/epg.json), a Roya channel's live stream (/mw/svod/roya/{channel},
// EndpointUrlBuilder id 5: its HLS address on this server), artwork drawn on the fly (/images) and the
// Amplitude upload endpoints (/amplitude/2/httpapi, /2/httpapi, /amplitude/sessions/v2/track).
// Search and recommendations leave out titles that aren't family-safe while the caller's safe
// mode is on.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

final class DiscoveryRoutes {
    private DiscoveryRoutes() {
    }

    static void register(BackendServer server, JsonObject epg) {
        Accounts accounts = server.accounts;
        Catalogue catalogue = server.catalogue;

        server.route("GET", "/search/?", call -> {
            String q = call.query.getOrDefault("q", call.query.getOrDefault("query", "")).trim();
            StringBuilder query = new StringBuilder();
            for (String word : q.split("\\s+")) {
                if (!word.isEmpty()) {
                    query.append(" +").append(word.replace("\"", ""));
                }
            }
            String type = call.query.getOrDefault("type", "");
            if (type.equals("movie") || type.equals("series")) {
                query.append(" +1001assettypeinternal:").append(type);
            }
            List<JsonObject> found = new ArrayList<>();
            if (!q.isEmpty()) {
                for (JsonObject video : catalogue.search(query.toString(), null)) {
                    if (Catalogue.isTitle(video)) {
                        found.add(video);
                    }
                }
            }
            int limit = Math.max(1, BackendServer.intOr(call.query.get("limit"), 20));
            // Pages count from 0, as the app's search rows do (offset 0 is the first page).
            int page = Math.max(0, BackendServer.intOr(call.query.get("page"), 0));
            return BackendServer.Reply.ok(results(familySafe(accounts, call, found), page * limit, limit));
        });

        server.route("GET", "/jump/recommendations/([^/]+)", call -> {
            String id = call.group(1);
            List<JsonObject> found = new ArrayList<>();
            if (id.startsWith("similar-")) {
                found = catalogue.similar(id.substring(8));
            } else if (id.equals("continue-watching")) {
                Accounts.User user = accounts.user(call);
                synchronized (accounts) {
                    List<String> ids = new ArrayList<>(user.playheads.keySet());
                    for (int i = ids.size() - 1; i >= 0; i--) {
                        JsonObject video = catalogue.videos.get(ids.get(i));
                        JsonObject title = Catalogue.isTitle(video) ? video : catalogue.videos.get(Catalogue.field(video, "1001seriesid"));
                        if (title != null && !found.contains(title)) {
                            found.add(title);
                        }
                    }
                }
            } else if (catalogue.recommendations.has(id)) {
                for (JsonElement videoId : catalogue.recommendations.getAsJsonArray(id)) {
                    found.add(catalogue.videos.get(videoId.getAsString()));
                }
            } else {
                return BackendServer.Reply.json(404, BackendServer.obj("result", new JsonArray(), "statusCode", 404));
            }
            return BackendServer.Reply.ok(results(familySafe(accounts, call, found), 0, BackendServer.intOr(call.query.get("limit"), 20)));
        });

        ZoneId zone = ZoneId.of(epg.get("timeZone").getAsString());
        int days = epg.get("days").getAsInt();
        JsonArray channels = epg.getAsJsonArray("channels");
        server.route("GET", "/epg/channels", call -> {
            JsonArray list = new JsonArray();
            channels.forEach(channel -> list.add(channel(channel.getAsJsonObject())));
            return BackendServer.Reply.ok(BackendServer.obj("channels", list));
        });
        // ?channelId= (else all), ?date=yyyy-MM-dd (else today) or ?from=&to= in epoch milliseconds.
        server.route("GET", "/epg/programs", call -> {
            LocalDate today = LocalDate.now(zone);
            long from;
            long to;
            if (call.query.containsKey("from")) {
                from = Long.parseLong(call.query.get("from"));
                to = Long.parseLong(call.query.getOrDefault("to", String.valueOf(from + 86_400_000L)));
            } else {
                LocalDate date = call.query.containsKey("date") ? LocalDate.parse(call.query.get("date")) : today;
                from = date.atStartOfDay(zone).toInstant().toEpochMilli();
                to = date.plusDays(1).atStartOfDay(zone).toInstant().toEpochMilli();
            }
            long first = today.minusDays(days).atStartOfDay(zone).toInstant().toEpochMilli();
            long last = today.plusDays(days + 1L).atStartOfDay(zone).toInstant().toEpochMilli();
            if (to <= from || from < first || to > last) {
                throw new BackendServer.Fail(400, "OUT_OF_RANGE", "The guide covers " + days + " days either side of today");
            }
            JsonArray programs = new JsonArray();
            for (JsonElement element : channels) {
                JsonObject channel = element.getAsJsonObject();
                String channelId = call.query.get("channelId");
                if (channelId != null && !channelId.equals(channel.get("id").getAsString())) {
                    continue;
                }
                LocalDate day = Instant.ofEpochMilli(from).atZone(zone).toLocalDate().minusDays(1);
                while (day.atStartOfDay(zone).toInstant().toEpochMilli() < to) {
                    for (JsonElement slot : channel.getAsJsonArray("schedule")) {
                        JsonObject program = program(channel, slot.getAsJsonObject(), day, zone);
                        if (program.get("endTime").getAsLong() > from && program.get("startTime").getAsLong() < to) {
                            programs.add(program);
                        }
                    }
                    day = day.plusDays(1);
                }
            }
            return BackendServer.Reply.ok(BackendServer.obj("programs", programs));
        });

        server.route("|GET|POST|", "/mw/svod/roya/([^/]+)", call -> {
            Accounts.User user = accounts.user(call);
            for (JsonElement element : channels) {
                JsonObject channel = element.getAsJsonObject();
                boolean named = call.group(1).equals(channel.get("id").getAsString()) || call.group(1).equals(channel.get("externalChannelId").getAsString());
                if (named && channel.get("isRoyaLiveChannel").getAsBoolean()) {
                    int required = channel.get("requiredPackage").getAsInt();
                    if (required != 0 && (required & accounts.packageCode(user)) == 0) {
                        throw new BackendServer.Fail(403, BackendServer.obj("status", "NOT_ENTITLED"));
                    }
                    return BackendServer.Reply.ok(BackendServer.obj("streamUrl", "$BASE/roya/" + channel.get("externalChannelId").getAsString() + "/live.m3u8"));
                }
            }
            throw new BackendServer.Fail(404, "CHANNEL_NOT_FOUND", "No Roya channel " + call.group(1));
        });

        server.route("GET", "/images/(?:((?:[a-z]{1,2}_[^/,]+,?)+)/)?(.+\\.(?:png|jpg))", call -> {
            int width = 480;
            int height = call.group(2).contains("portrait") ? 720 : 270;
            if (call.match.group(1) != null) {
                for (String transform : call.group(1).split(",")) {
                    width = transform.startsWith("w_") ? BackendServer.intOr(transform.substring(2), width) : width;
                    height = transform.startsWith("h_") ? BackendServer.intOr(transform.substring(2), height) : height;
                }
            }
            return new BackendServer.Reply(200, artwork(call.group(2), Math.min(width, 2000), Math.min(height, 2000)), "image/png");
        });

        BackendServer.Route amplitude = call -> {
            JsonObject body = call.json();
            if (!body.has("api_key") || body.get("api_key").getAsString().isBlank()) {
                throw new BackendServer.Fail(400, BackendServer.obj("code", 400, "error", "Invalid or missing api_key"));
            }
            if (!body.has("events") || body.getAsJsonArray("events").size() == 0) {
                throw new BackendServer.Fail(400, BackendServer.obj("code", 400, "error", "Request missing required field", "missing_field", "events"));
            }
            // Events are only counted and their event_type values logged. Amplitude's HTTP V2 API
            // also rejects an event that carries neither a user_id nor a device_id, but this stub
            // checks neither field on any event.
            List<String> types = new ArrayList<>();
            body.getAsJsonArray("events").forEach(event -> types.add(event.getAsJsonObject().get("event_type").getAsString()));
            server.log("analytics events: " + String.join(", ", types));
            return BackendServer.Reply.ok(BackendServer.obj("code", 200, "events_ingested", body.getAsJsonArray("events").size(),
                    "payload_size_bytes", call.body.length(), "server_upload_time", System.currentTimeMillis()));
        };
        server.route("POST", "/amplitude/2/httpapi", amplitude);
        server.route("POST", "/2/httpapi", amplitude);
        server.route("POST", "/amplitude/sessions/v2/track", call -> {
            if (call.body.isEmpty()) {
                throw new BackendServer.Fail(400, BackendServer.obj("code", 400, "error", "Empty replay batch"));
            }
            server.log("session replay batch: " + call.body.length() + " bytes");
            return BackendServer.Reply.ok(BackendServer.obj("code", 200, "payload_size_bytes", call.body.length()));
        });
    }

    private static JsonObject results(List<JsonObject> videos, int offset, int limit) {
        JsonArray result = new JsonArray();
        for (int i = offset; i < videos.size() && i < offset + limit; i++) {
            result.add(Catalogue.contentItem(videos.get(i)));
        }
        return BackendServer.obj("result", result, "statusCode", 200);
    }

    private static List<JsonObject> familySafe(Accounts accounts, BackendServer.Call call, List<JsonObject> videos) {
        Accounts.User user = accounts.optionalUser(call);
        boolean safe;
        synchronized (accounts) {
            safe = user != null && user.safeMode.equals("ON");
        }
        List<JsonObject> kept = new ArrayList<>();
        for (JsonObject video : videos) {
            if (!safe || Catalogue.familySafe(video)) {
                kept.add(video);
            }
        }
        return kept;
    }

    private static JsonObject channel(JsonObject data) {
        JsonObject channel = new JsonObject();
        for (String name : new String[]{"id", "title", "channelNumber", "language", "requiredPackage", "isFamilySafe", "isRoyaLiveChannel", "externalChannelId"}) {
            channel.add(name, data.get(name));
        }
        channel.add("media", data.get("videoId"));
        channel.add("images", BackendServer.GSON.toJsonTree(List.of(BackendServer.obj("type", "Logo", "url", "$BASE/images/" + data.get("logo").getAsString()))));
        return channel;
    }

    private static JsonObject program(JsonObject channel, JsonObject slot, LocalDate day, ZoneId zone) {
        ZonedDateTime start = day.atTime(LocalTime.parse(slot.get("start").getAsString())).atZone(zone);
        long startTime = start.toInstant().toEpochMilli();
        long endTime = start.plusMinutes(slot.get("minutes").getAsLong()).toInstant().toEpochMilli();
        String channelId = channel.get("id").getAsString();
        return BackendServer.obj("id", channelId + "-" + startTime / 1000, "channelId", channelId, "channelName", channel.get("title").getAsString(),
                "title", slot.get("title").getAsString(), "description", slot.get("description").getAsString(),
                "genres", List.of(BackendServer.obj("id", slot.get("genre").getAsString().toLowerCase(), "name", slot.get("genre").getAsString())),
                "startTime", startTime, "endTime", endTime, "duration", endTime - startTime,
                "mediaId", channel.get("videoId").getAsString(), "isFamilySafe", channel.get("isFamilySafe").getAsBoolean(),
                "isRoyaLiveChannel", channel.get("isRoyaLiveChannel").getAsBoolean(), "externalChannelId", channel.get("externalChannelId").getAsString());
    }

    /** A plain PNG whose colours come from the image path, so each title keeps its own look. */
    private static byte[] artwork(String path, int width, int height) throws java.io.IOException {
        BufferedImage image = new BufferedImage(Math.max(1, width), Math.max(1, height), BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        Color color = Color.getHSBColor((path.hashCode() & 0xffff) / 65535f, 0.55f, 0.75f);
        graphics.setColor(color);
        graphics.fillRect(0, 0, width, height);
        graphics.setColor(color.darker().darker());
        graphics.fillRect(0, height * 2 / 3, width, height - height * 2 / 3);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}

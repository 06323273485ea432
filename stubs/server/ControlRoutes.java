// Part of the stand-in backend (stubs/server, not the app): Accedo Control under /control (session,
// /status as StatusFetcher reads it, /metadata/ for MetadataLoader, /asset for IntroAssetsLoader)
// and Accedo One publish under /cms (session, /locales for LocaleListLoader, content entries for
// CmsRepository: the localization, app configuration, navigation, countries and pages, and
// subscription options; a navigation route's page comes embedded). A session comes from GET .../session with an X-Application-Key header and
// goes with every other call as X-Session (or ?sessionKey=). Entry fields written as
// {"i18n": {"en": ..., "ar": ...}} come back in the asked locale (?locale=ar, else the default).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

final class ControlRoutes {
    private static final long SESSION_MILLIS = 3_600_000L;
    private static final DateTimeFormatter EXPIRATION = DateTimeFormatter.ofPattern("yyyyMMdd'T'HH:mm:ssZ").withZone(ZoneOffset.UTC);

    private ControlRoutes() {
    }

    static void register(BackendServer server) {
        Map<String, Long> sessions = new HashMap<>();
        JsonObject status = server.readObject("control/status.json");
        JsonObject metadata = server.readObject("control/metadata.json");
        JsonObject asset = server.readObject("control/asset.json");
        JsonObject locales = server.readObject("cms/locales.json");
        String defaultLocale = locales.get("defaultLocale").getAsString();
        Map<String, JsonObject> entries = new LinkedHashMap<>();
        for (String file : new String[]{"cms/entries.json", "cms/pages.json"}) {
            for (JsonElement entry : com.google.gson.JsonParser.parseString(server.readText(file)).getAsJsonArray()) {
                entries.put(entry.getAsJsonObject().getAsJsonObject("_meta").get("id").getAsString(), entry.getAsJsonObject());
            }
        }
        // A navigation route (and a page's menu item) names its page by id; the page entry comes embedded there (the app
        // decodes the route's page, with its containers, in place).
        for (JsonObject entry : entries.values()) {
            for (String routes : new String[]{"topNavigationRoutes", "subNavigationRoutes", "menuItems"}) {
                if (entry.has(routes)) {
                    for (JsonElement route : entry.getAsJsonArray(routes)) {
                        JsonObject page = route.getAsJsonObject().getAsJsonObject("page");
                        JsonObject linked = page == null ? null : entries.get(page.get("id").getAsString());
                        if (linked != null && "page".equals(linked.getAsJsonObject("_meta").get("typeAlias").getAsString())) {
                            route.getAsJsonObject().add("page", linked);
                        }
                    }
                }
            }
        }

        for (String prefix : new String[]{"/control", "/cms"}) {
            server.route("GET", prefix + "/session", call -> {
                String key = call.header("X-Application-Key");
                if (key == null || key.isBlank()) {
                    throw new BackendServer.Fail(401, BackendServer.obj("code", "401", "message", "X-Application-Key missing"));
                }
                String session = UUID.randomUUID().toString();
                long expires = System.currentTimeMillis() + SESSION_MILLIS;
                synchronized (sessions) {
                    sessions.put(session, expires);
                }
                return BackendServer.Reply.ok(BackendServer.obj("sessionKey", session, "expiration", EXPIRATION.format(Instant.ofEpochMilli(expires))));
            });
        }

        server.route("GET", "/control/status", call -> {
            checkSession(call, sessions);
            long now = System.currentTimeMillis();
            for (JsonElement window : status.getAsJsonArray("maintenanceWindows")) {
                JsonObject w = window.getAsJsonObject();
                if (Instant.parse(w.get("from").getAsString()).toEpochMilli() <= now && now < Instant.parse(w.get("to").getAsString()).toEpochMilli()) {
                    return BackendServer.Reply.ok(BackendServer.obj("status", "MAINTENANCE", "error", w.get("message").getAsString()));
                }
            }
            return BackendServer.Reply.ok(BackendServer.obj("status", status.get("status").getAsString(), "error", null));
        });
        server.route("GET", "/control/metadata/?", call -> {
            checkSession(call, sessions);
            return BackendServer.Reply.ok(metadata);
        });
        server.route("GET", "/control/metadata/([^/]+)", call -> {
            checkSession(call, sessions);
            JsonObject some = new JsonObject();
            for (String key : call.group(1).split(",")) {
                if (metadata.has(key)) {
                    some.add(key, metadata.get(key));
                }
            }
            if (some.size() == 0) {
                throw new BackendServer.Fail(404, BackendServer.obj("code", "404", "message", "No metadata " + call.group(1)));
            }
            return BackendServer.Reply.ok(some);
        });
        server.route("GET", "/control/asset/?", call -> {
            checkSession(call, sessions);
            return BackendServer.Reply.ok(asset);
        });

        server.route("GET", "/cms/locales", call -> {
            checkSession(call, sessions);
            return BackendServer.Reply.ok(locales);
        });
        server.route("GET", "/cms/content/entry/([^/]+)", call -> {
            checkSession(call, sessions);
            JsonObject entry = entries.get(call.group(1));
            if (entry == null) {
                throw new BackendServer.Fail(404, BackendServer.obj("code", "404", "message", "Entry not found: " + call.group(1)));
            }
            return BackendServer.Reply.ok(select(localize(entry, locale(call, defaultLocale), defaultLocale), call.query.get("fields")));
        });
        server.route("GET", "/cms/content/entries", call -> {
            checkSession(call, sessions);
            String ids = call.query.get("id");
            String alias = call.query.get("typeAlias");
            JsonArray found = new JsonArray();
            for (JsonObject entry : entries.values()) {
                String id = entry.getAsJsonObject("_meta").get("id").getAsString();
                boolean idMatches = ids == null || java.util.Arrays.asList(ids.split(",")).contains(id);
                boolean aliasMatches = alias == null || alias.equals(entry.getAsJsonObject("_meta").get("typeAlias").getAsString());
                if (idMatches && aliasMatches) {
                    found.add(select(localize(entry, locale(call, defaultLocale), defaultLocale), call.query.get("fields")));
                }
            }
            int offset = BackendServer.intOr(call.query.get("offset"), 0);
            int size = BackendServer.intOr(call.query.get("size"), 50);
            JsonArray page = new JsonArray();
            for (int i = offset; i < found.size() && i < offset + size; i++) {
                page.add(found.get(i));
            }
            return BackendServer.Reply.ok(BackendServer.obj("entries", page,
                    "pagination", BackendServer.obj("total", found.size(), "offset", offset, "size", page.size())));
        });
    }

    private static void checkSession(BackendServer.Call call, Map<String, Long> sessions) {
        String session = call.header("X-Session");
        if (session == null) {
            session = call.query.get("sessionKey");
        }
        synchronized (sessions) {
            Long expires = session == null ? null : sessions.get(session);
            if (expires == null || expires < System.currentTimeMillis()) {
                throw new BackendServer.Fail(401, BackendServer.obj("code", "401", "message", "Invalid or expired session"));
            }
        }
    }

    private static String locale(BackendServer.Call call, String defaultLocale) {
        String locale = call.query.get("locale");
        return locale == null || locale.isBlank() ? defaultLocale : locale.split("[-_]")[0];
    }

    /** A copy of the element with every {"i18n": {...}} replaced by its value for the locale. */
    static JsonElement localize(JsonElement element, String locale, String defaultLocale) {
        if (element.isJsonArray()) {
            JsonArray array = new JsonArray();
            element.getAsJsonArray().forEach(item -> array.add(localize(item, locale, defaultLocale)));
            return array;
        }
        if (!element.isJsonObject()) {
            return element;
        }
        JsonObject object = element.getAsJsonObject();
        if (object.size() == 1 && object.has("i18n")) {
            JsonObject values = object.getAsJsonObject("i18n");
            return localize(values.has(locale) ? values.get(locale) : values.get(defaultLocale), locale, defaultLocale);
        }
        JsonObject copy = new JsonObject();
        object.entrySet().forEach(entry -> copy.add(entry.getKey(), localize(entry.getValue(), locale, defaultLocale)));
        return copy;
    }

    /** Only the named fields (and _meta) when ?fields= is given. */
    private static JsonElement select(JsonElement entry, String fields) {
        if (fields == null || fields.isBlank()) {
            return entry;
        }
        JsonObject some = new JsonObject();
        some.add("_meta", entry.getAsJsonObject().get("_meta"));
        for (String field : fields.split(",")) {
            JsonElement value = entry.getAsJsonObject().get(field.trim());
            if (value != null) {
                some.add(field.trim(), value);
            }
        }
        return some;
    }
}

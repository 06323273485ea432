// Part of the stand-in backend (stubs/server, not the app): the video catalogue from
// data/catalogue.json (movies, a series with seasons and episodes, a trailer, live channels) and
// the search over it. Queries use the Brightcove search syntax the app sends, e.g.
// "+1001assettypeinternal:episode +1001seriesid:s1 +1001seasonid:s1-1": "+term" must match,
// "-term" must not, and of the plain terms at least one must; "field:value" looks at name,
// description, tags, reference_id or a custom field, a bare word at all of them (and the variants).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Catalogue {
    private static final Pattern TERM = Pattern.compile("([+-]?)(?:([\\w.]+):)?(\"[^\"]*\"|\\S+)");

    final String accountId;
    final String policyKey;
    final Map<String, JsonObject> videos = new LinkedHashMap<>();
    final Map<String, JsonObject> playlists = new LinkedHashMap<>();
    final JsonObject recommendations;

    Catalogue(JsonObject data) {
        accountId = data.get("accountId").getAsString();
        policyKey = data.get("policyKey").getAsString();
        for (JsonElement video : data.getAsJsonArray("videos")) {
            videos.put(video.getAsJsonObject().get("id").getAsString(), video.getAsJsonObject());
        }
        for (JsonElement playlist : data.getAsJsonArray("playlists")) {
            playlists.put(playlist.getAsJsonObject().get("id").getAsString(), playlist.getAsJsonObject());
        }
        recommendations = data.getAsJsonObject("recommendations");
    }

    static String field(JsonObject video, String name) {
        JsonObject custom = video.getAsJsonObject("custom_fields");
        JsonElement value = custom != null && custom.has(name) ? custom.get(name) : video.get(name);
        return value == null || value.isJsonNull() ? "" : value.isJsonArray() ? joined(value.getAsJsonArray()) : value.getAsString();
    }

    static int requiredPackage(JsonObject video) {
        return BackendServer.intOr(field(video, "1001requiredpackage"), 0);
    }

    static boolean familySafe(JsonObject video) {
        return !"false".equalsIgnoreCase(field(video, "1001isfamilysafe"));
    }

    /** The videos that match a Brightcove search query, in catalogue order (or by sort). */
    List<JsonObject> search(String query, String sort) {
        List<String[]> terms = new ArrayList<>();
        Matcher matcher = TERM.matcher(query == null ? "" : query);
        while (matcher.find()) {
            terms.add(new String[]{matcher.group(1), matcher.group(2), matcher.group(3).replace("\"", "").toLowerCase(Locale.ROOT)});
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject video : videos.values()) {
            boolean anyOptional = false;
            boolean optionalMatched = false;
            boolean keep = true;
            for (String[] term : terms) {
                boolean matches = matches(video, term[1], term[2]);
                if (term[0].equals("+")) {
                    keep &= matches;
                } else if (term[0].equals("-")) {
                    keep &= !matches;
                } else {
                    anyOptional = true;
                    optionalMatched |= matches;
                }
            }
            if (keep && (!anyOptional || optionalMatched)) {
                found.add(video);
            }
        }
        if (sort != null && !sort.isBlank()) {
            String key = sort.startsWith("-") ? sort.substring(1) : sort;
            // Sorts by the field's text, so a numeric field puts "10" before "9" and a video
            // without the field comes first (last when reversed), whereas the Brightcove search
            // API orders numeric sort fields by their value.
            Comparator<JsonObject> order = Comparator.comparing(video -> field(video, key));
            found.sort(sort.startsWith("-") ? order.reversed() : order);
        }
        return found;
    }

    private static boolean matches(JsonObject video, String field, String value) {
        if (field != null) {
            String text = field(video, field).toLowerCase(Locale.ROOT);
            if (field.equals("name") || field.equals("description")) {
                return text.contains(value);
            }
            for (String item : text.split(",")) {
                if (item.trim().equals(value)) {
                    return true;
                }
            }
            return false;
        }
        StringBuilder all = new StringBuilder(video.toString().length());
        for (String name : new String[]{"name", "description", "long_description", "tags", "reference_id"}) {
            all.append(field(video, name)).append('\n');
        }
        JsonObject custom = video.getAsJsonObject("custom_fields");
        if (custom != null) {
            custom.entrySet().forEach(entry -> all.append(entry.getValue().getAsString()).append('\n'));
        }
        JsonArray variants = video.getAsJsonArray("variants");
        if (variants != null) {
            variants.forEach(variant -> all.append(variant.toString()).append('\n'));
        }
        return all.toString().toLowerCase(Locale.ROOT).contains(value);
    }

    /** A title in the shape of the app's jump.model.ContentItem (movies and series only). */
    static JsonObject contentItem(JsonObject video) {
        boolean movie = field(video, "1001assettypeinternal").equals("movie");
        return BackendServer.obj("id", video.get("id").getAsString(),
                "contentType", movie ? "movie" : "Series",
                "externalType", field(video, "1001assettypeexternal"),
                "isAvailable", true,
                "description", field(video, "description"),
                "premiumType", requiredPackage(video),
                "bannerPath", field(video, "1001imagebanner"),
                "backdropPath", field(video, "1001imagelandscape"),
                "posterPath", field(video, "1001imageportrait"));
    }

    /** Titles that share a genre or a tag with the given one, most shared first. */
    List<JsonObject> similar(String videoId) {
        JsonObject seed = videos.get(videoId);
        List<JsonObject> found = new ArrayList<>();
        if (seed == null) {
            return found;
        }
        List<String> seedWords = words(seed);
        Map<JsonObject, Integer> shared = new LinkedHashMap<>();
        for (JsonObject video : videos.values()) {
            if (video == seed || !isTitle(video)) {
                continue;
            }
            int count = 0;
            for (String word : words(video)) {
                count += seedWords.contains(word) ? 1 : 0;
            }
            if (count > 0) {
                shared.put(video, count);
                found.add(video);
            }
        }
        found.sort(Comparator.comparing(shared::get).reversed());
        return found;
    }

    static boolean isTitle(JsonObject video) {
        String type = field(video, "1001assettypeinternal");
        return type.equals("movie") || type.equals("series");
    }

    private static List<String> words(JsonObject video) {
        List<String> words = new ArrayList<>();
        for (String word : (field(video, "tags") + "," + field(video, "1001genres")).toLowerCase(Locale.ROOT).split(",")) {
            if (!word.isBlank()) {
                words.add(word.trim());
            }
        }
        return words;
    }

    private static String joined(JsonArray array) {
        StringBuilder text = new StringBuilder();
        for (JsonElement element : array) {
            text.append(text.length() == 0 ? "" : ",").append(element.getAsString());
        }
        return text.toString();
    }
}

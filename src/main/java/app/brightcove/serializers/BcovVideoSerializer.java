/*
 * Builds a BcovVideo from a video JSON object, taking localized text from a variants array chosen
 * by the localeCode given to the constructor, and writes a BcovVideo back out element by element.
 * deserialize first indexes the variants by language prefix. It reads id, duration,
 * offline_enabled, published_at, updated_at and reference_id from the root. It reads name,
 * description, long_description and custom_fields from the matching variant when there is one,
 * otherwise from the root. Missing or malformed scalar fields fall back to an empty string, 0 or
 * false instead of failing.
 */
package app.brightcove.serializers;

import kotlinx.serialization.descriptors.SerialDescriptorsKt;


import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import app.brightcove.model.BcovVideo;

import kotlinx.serialization.json.JsonElementSerializersKt;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

import content.Results;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;


import kotlin.text.StringsKt;

public final class BcovVideoSerializer implements KSerializer<BcovVideo> {
    /**
     * Prefix to look up among the variants, compared exactly with the part of each variant's
     * language before the first hyphen; a full tag such as fr-CA here would never match.
     */
    public final String localeCode;
    public final SerialDescriptor descriptor;

    public BcovVideoSerializer(String localeCode) {
        this.localeCode = localeCode;
        this.descriptor = SerialDescriptorsKt.buildClassSerialDescriptor("app1001.common.service.brightcove.model.BCOVVideo", new SerialDescriptor[0], BcovDescriptors.VIDEO);
    }

    // Reads the string value at the given key; any lookup or conversion failure yields an empty string.
    public static final String extractString(String str, JsonObject root) {
        Object junction;
        try {
            junction = JsonElementKt.getJsonPrimitive((JsonElement) MapsKt.getValue(root, str)).getContent();
        } catch (Throwable th) {
            junction = ResultKt.createFailure(th);
        }
        return (String) (Results.exceptionOrNull(junction) == null ? junction : "");
    }

    @Override
    public final BcovVideo deserialize(Decoder decoder) {
        long longValue;
        boolean booleanValue;
        String tag;
        JsonObject root = JsonElementKt.getJsonObject(JsonElementSerializersKt.asJsonDecoder(decoder).decodeJsonElement());
        JsonElement variantsNode = (JsonElement) root.get("variants");
        Map fields;
        if (variantsNode != null) {
            JsonArray variants = JsonElementKt.getJsonArray(variantsNode);

            // Capacity comes from mapCapacity of the variant count with a floor of 16, so a small
            // array still gets a 16-slot map.
            LinkedHashMap map = new LinkedHashMap<>(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(variants, 10)) < 16 ? 16 : MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(variants, 10)));
            for (Object variant : variants) {
                // Key each variant by the part of its language before the first "-"
                JsonElement languageNode = (JsonElement) JsonElementKt.getJsonObject((JsonElement) variant).get("language");
                String language;
                // split always returns at least one piece, so firstOrNull yields the text before
                // the first hyphen: fr-CA becomes fr and en stays en. An empty language, or a
                // missing language key, gives the empty tag.
                if (languageNode == null || (language = JsonElementKt.getJsonPrimitive(languageNode).getContent()) == null
                        || (tag = (String) CollectionsKt.firstOrNull(StringsKt.split(language, new String[]{"-"}, false, 0))) == null) {
                    tag = "";
                }
                // Variants sharing a prefix overwrite each other, so the last one in the array
                // wins for that tag.
                map.put(tag, variant);
            }
            LinkedHashMap linkedHashMap = new LinkedHashMap<>();
            for (Map.Entry entry2 : (Set<Map.Entry>) map.entrySet()) {
                String tag2 = (String) entry2.getKey();
                // Entries under the empty tag are dropped, so a variant without a usable language
                // can never be chosen.
                if ((tag2.length() > 0 ? 1 : 0) != 0) {
                    linkedHashMap.put(entry2.getKey(), entry2.getValue());
                }
            }
            fields = linkedHashMap;
        } else {
            fields = MapsKt.emptyMap();
        }
        String id = extractString("id", root);
        Object durationResult;
        try {
            // Only an integer written as digits parses: 125000 or "125000" give 125000, while
            // 12.5, null or a missing key fall back to 0.
            durationResult = Long.parseLong(JsonElementKt.getJsonPrimitive((JsonElement) MapsKt.getValue(root, "duration")).getContent());
        } catch (Throwable th) {
            durationResult = ResultKt.createFailure(th);
        }
        longValue = ((Number) (Results.exceptionOrNull(durationResult) != null ? Long.valueOf(0L) : durationResult)).longValue();

        Object offlineResult;
        try {
            // getBoolean throws unless the content reads as true or false, so a missing key or a
            // value such as 1 becomes false.
            offlineResult = JsonElementKt.getBoolean(JsonElementKt.getJsonPrimitive((JsonElement) MapsKt.getValue(root, "offline_enabled")));
        } catch (Throwable th2) {
            offlineResult = ResultKt.createFailure(th2);
        }
        booleanValue = (Boolean) (Results.exceptionOrNull(offlineResult) != null ? Boolean.FALSE : offlineResult);

        String publishedAt = extractString("published_at", root);
        String updatedAt = extractString("updated_at", root);
        String referenceId = extractString("reference_id", root);
        JsonObject temp = root;
        // Example: with localeCode fr and a variant whose language is fr-CA, name and the other
        // localized fields come from that variant; a key the variant lacks becomes an empty string
        // and is not taken from the root.
        JsonElement localeNode = (JsonElement) fields.get(this.localeCode);
        if (localeNode != null) {
            temp = JsonElementKt.getJsonObject(localeNode);
        }
        String name = extractString("name", temp);
        String description = extractString("description", temp);
        String longDescription = extractString("long_description", temp);
        Map customFields = null;

        JsonElement customNode = (JsonElement) temp.get("custom_fields");
        if (customNode != null) {
            JsonObject customObject = JsonElementKt.getJsonObject(customNode);

            customFields = new LinkedHashMap<>(MapsKt.mapCapacity(customObject.size()));
            for (Object customEntryObj : customObject.entrySet()) {
                Map.Entry entry = (Map.Entry) customEntryObj;
                // Unlike the scalar fields, this read is not inside a try: a custom field whose
                // value is an object or array makes getJsonPrimitive throw and fails the whole
                // decode.
                Object fieldValue = JsonElementKt.getJsonPrimitive((JsonElement) entry.getValue()).getContent();
                customFields.put(entry.getKey(), (String) fieldValue);
            }
        }
        if (customFields == null) {
            customFields = MapsKt.emptyMap();
        }

        // Localized custom fields win; the root's custom fields only fill in missing keys
        Map customFieldsMap = MapsKt.toMutableMap(customFields);
        JsonElement rootCustomNode = (JsonElement) root.get("custom_fields");
        if (rootCustomNode != null) {
            Set entries = JsonElementKt.getJsonObject(rootCustomNode).entrySet();
            if (entries != null) {
                for (Object entryObj : entries) {
                    Map.Entry entry = (Map.Entry) entryObj;
                    // Example: localized {genre: a} and root {genre: b, rating: c} merge to
                    // {genre: a, rating: c}; when no variant matched, temp is the root and this
                    // pass adds nothing new.
                    if (!customFieldsMap.containsKey(entry.getKey())) {
                        customFieldsMap.put(entry.getKey(), JsonElementKt.getJsonPrimitive((JsonElement) entry.getValue()).getContent());
                    }
                }
            }
        }

        Map customFieldsResult = customFieldsMap;
        String referenceIdFinal = referenceId;

        return new BcovVideo(id, name, description, longDescription, longValue, booleanValue, publishedAt, updatedAt, referenceIdFinal, customFieldsResult);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, BcovVideo value) {
        BcovVideo serializeValue = (BcovVideo) value;
        SerialDescriptor pluginDescriptor = this.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(pluginDescriptor);
        // Elements go out at fixed indices 0 to 7 in this order, which must match the element
        // order declared in BcovDescriptors.VIDEO.
        compositeEncoder.encodeStringElement(pluginDescriptor, 0, serializeValue.id);
        compositeEncoder.encodeStringElement(pluginDescriptor, 1, serializeValue.name);
        compositeEncoder.encodeStringElement(pluginDescriptor, 2, serializeValue.description);
        compositeEncoder.encodeStringElement(pluginDescriptor, 3, serializeValue.longDescription);
        compositeEncoder.encodeBooleanElement(pluginDescriptor, 4, serializeValue.offlineEnabled);
        compositeEncoder.encodeStringElement(pluginDescriptor, 5, serializeValue.publishedAt);
        compositeEncoder.encodeStringElement(pluginDescriptor, 6, serializeValue.referenceId);
        // Custom fields are written as a map whose keys and values both use the built-in String
        // serializer.
        KSerializer stringSerializer = BuiltinSerializersKt.serializer(kotlin.jvm.internal.StringCompanionObject.INSTANCE);
        compositeEncoder.encodeSerializableElement(pluginDescriptor, 7, BuiltinSerializersKt.MapSerializer(stringSerializer, stringSerializer), serializeValue.customFields);
        compositeEncoder.endStructure(pluginDescriptor);
    }
}

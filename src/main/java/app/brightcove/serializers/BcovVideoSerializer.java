package app.brightcove.serializers;

import bo.f_2;

import app.dispatch.SwitchLambda;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import model.BcovVideo;

import app.navigation.i_2;

import nk.g_2;
import nk.h_2;

import pk.q1_2;

import qk.d_2;
import qk.l_2;
import qk.m_2;
import qk.x_2;

import xg.n_2;

import yg.t_2;
import yg.w_2;

import regex.p_2;

/**
 * Decodes a video. The name, descriptions and custom fields come from the variant whose language
 * prefix equals localeCode. Id, duration, dates and the offline flag always come from the root.
 */
public final class BcovVideoSerializer implements mk.b_2 {
    public final String localeCode;
    public final h_2 descriptor;

    public BcovVideoSerializer(String localeCode) {
        this.localeCode = localeCode;
        this.descriptor = f_2.q("app1001.common.service.brightcove.model.BCOVVideo", new g_2[0], SwitchLambda.JsonStringSanitizer);
    }

    // Reads the string value at the given key; any lookup or conversion failure yields an empty string.
    public static final String extractString(String str, x_2 root) {
        Object junction;
        try {
            junction = m_2.e((l_2) mh.a.O1(str, root)).a();
        } catch (Throwable th) {
            junction = lb.a.o0(th);
        }
        return (String) (n_2.a(junction) == null ? junction : "");
    }

    @Override
    public final Object deserialize(ok.c_2 decoder) {
        long longValue;
        boolean booleanValue;
        String tag;
        x_2 root = m_2.d(i_2.A(decoder).f());
        l_2 variantsNode = (l_2) root.get("variants");
        Map fields;
        if (variantsNode != null) {
            d_2 variants = m_2.c(variantsNode);

            LinkedHashMap map = new LinkedHashMap<>(f_2.I0(ih.b_2.r4(variants, 10)) < 16 ? 16 : f_2.I0(ih.b_2.r4(variants, 10)));
            for (Object variant : variants) {
                // Key each variant by the part of its language before the first "-"
                l_2 languageNode = (l_2) m_2.d((l_2) variant).get("language");
                // For example, "en-US" and "en" both give "en". A missing language gives the empty
                // key.
                String language;
                if (languageNode == null || (language = m_2.e(languageNode).a()) == null
                        || (tag = (String) t_2.Q4(p_2.k1(language, new String[]{"-"}, 0, 6))) == null) {
                    tag = "";
                }
                // A later variant with the same prefix replaces the earlier one but keeps the
                // earlier insertion position.
                map.put(tag, variant);
            }
            LinkedHashMap linkedHashMap = new LinkedHashMap<>();
            // Empty keys are dropped, so a variant without a language is never chosen, even when
            // localeCode is empty.
            for (Map.Entry entry2 : (Set<Map.Entry>) map.entrySet()) {
                String tag2 = (String) entry2.getKey();
                if ((tag2.length() > 0 ? 1 : 0) != 0) {
                    linkedHashMap.put(entry2.getKey(), entry2.getValue());
                }
            }
            fields = linkedHashMap;
        } else {
            fields = w_2.a;
        }
        String id = extractString("id", root);
        Object durationResult;
        try {
            durationResult = Long.parseLong(m_2.e((l_2) mh.a.O1("duration", root)).a());
        } catch (Throwable th) {
            durationResult = lb.a.o0(th);
        }
        // A missing or non-integer duration becomes 0; for example, "12.5" gives 0 because
        // parseLong rejects decimals.
        longValue = ((Number) (n_2.a(durationResult) != null ? Long.valueOf(0L) : durationResult)).longValue();

        Object offlineResult;
        try {
            offlineResult = m_2.b(m_2.e((l_2) mh.a.O1("offline_enabled", root)));
        } catch (Throwable th2) {
            offlineResult = lb.a.o0(th2);
        }
        // A missing or unreadable offline_enabled becomes false.
        booleanValue = (Boolean) (n_2.a(offlineResult) != null ? Boolean.FALSE : offlineResult);

        String publishedAt = extractString("published_at", root);
        String updatedAt = extractString("updated_at", root);
        String referenceId = extractString("reference_id", root);
        x_2 temp = root;
        // With no variant for localeCode, the localized fields are read from the root itself.
        l_2 localeNode = (l_2) fields.get(this.localeCode);
        if (localeNode != null) {
            temp = m_2.d(localeNode);
        }
        // There is no per-field fallback here: a key missing from the chosen variant gives "", not
        // the root's value.
        String name = extractString("name", temp);
        String description = extractString("description", temp);
        String longDescription = extractString("long_description", temp);
        Map customFields = null;

        l_2 customNode = (l_2) temp.get("custom_fields");
        if (customNode != null) {
            x_2 customObject = m_2.d(customNode);

            customFields = new LinkedHashMap<>(f_2.I0(customObject.size()));
            for (Object customEntryObj : customObject.entrySet()) {
                Map.Entry entry = (Map.Entry) customEntryObj;
                Object fieldValue = m_2.e((l_2) entry.getValue()).a();
                customFields.put(entry.getKey(), (String) fieldValue);
            }
        }
        if (customFields == null) {
            customFields = w_2.a;
        }

        // Localized custom fields win; the root's custom fields only fill in missing keys
        LinkedHashMap customFieldsMap = mh.a.X1(customFields);
        // When no variant matched, temp is the root, so this loop finds every key already present
        // and adds nothing.
        l_2 rootCustomNode = (l_2) root.get("custom_fields");
        if (rootCustomNode != null) {
            Set entries = m_2.d(rootCustomNode).entrySet();
            if (entries != null) {
                for (Object entryObj : entries) {
                    Map.Entry entry = (Map.Entry) entryObj;
                    if (!customFieldsMap.containsKey(entry.getKey())) {
                        customFieldsMap.put(entry.getKey(), m_2.e((l_2) entry.getValue()).a());
                    }
                }
            }
        }

        LinkedHashMap customFieldsResult = customFieldsMap;
        String referenceIdFinal = referenceId;

        return new BcovVideo(id, name, description, longDescription, longValue, booleanValue, publishedAt, updatedAt, referenceIdFinal, customFieldsResult);
    }

    @Override
    public final g_2 getDescriptor() {
        return this.descriptor;
    }

    @Override
    public final void serialize(ok.d_2 encoder, Object value) {
        // Writes eight elements at indices 0 to 7 in this fixed order. customFields is written as
        // a map with string keys and string values.
        BcovVideo serializeValue = (BcovVideo) value;
        h_2 pluginDescriptor = this.descriptor;
        lb.a compositeEncoder = (lb.a) encoder.a(pluginDescriptor);
        compositeEncoder.C0(pluginDescriptor, 0, serializeValue.id);
        compositeEncoder.C0(pluginDescriptor, 1, serializeValue.name);
        compositeEncoder.C0(pluginDescriptor, 2, serializeValue.description);
        compositeEncoder.C0(pluginDescriptor, 3, serializeValue.longDescription);
        compositeEncoder.v0(pluginDescriptor, 4, serializeValue.offlineEnabled);
        compositeEncoder.C0(pluginDescriptor, 5, serializeValue.publishedAt);
        compositeEncoder.C0(pluginDescriptor, 6, serializeValue.referenceId);
        q1_2 stringSerializer = q1_2.a;
        compositeEncoder.B0(pluginDescriptor, 7, new pk.g0_2(stringSerializer, stringSerializer, 1), serializeValue.customFields);
        compositeEncoder.b(pluginDescriptor);
    }
}

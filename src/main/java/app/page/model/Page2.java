/*
 * Describes one page: an id, a title, a template, body text, menu items, containers and a map from
 * names to integer colors. Instances come from PageSerializer through the bit-mask constructor,
 * which fills a default for each absent field, or from the direct constructor, which rejects null
 * arguments. EMPTY holds the same defaults the mask constructor uses. PageSerializer leaves a
 * field out when it equals that default, unless the format asks for defaults, so an omitted field
 * decodes back to an equal value.
 */
package app.page.model;

import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;

@Serializable
public final class Page2 {

    public static final PageCompanion Companion = new PageCompanion();
    /**
     * Indexed by field position, matching PageSerializer. Null entries are the String fields,
     * which PageSerializer encodes with StringSerializer instead.
     */
    public static final KSerializer[] serializers = {
            null,
            null,
            PageTemplate.Companion.serializer(),
            null,
            new ArrayListSerializer(MenuItemSerializer.INSTANCE),
            new ArrayListSerializer(PageContainer.Companion.serializer()),
            new LinkedHashMapSerializer(StringSerializer.INSTANCE, IntSerializer.INSTANCE)
    };
    /**
     * Built in the static block from empty strings, PageTemplate.EMPTY, EmptyList.INSTANCE for
     * both lists and an empty map. It equals a Page2 decoded from input that has no fields at all.
     */
    public static final Page2 EMPTY;
    public final String id;
    public final String title;
    public final PageTemplate template;
    public final String contentText;
    /**
     * Per the serializers array, menuItems is encoded with a list serializer over
     * MenuItemSerializer, and containerList with one over PageContainer's serializer.
     */
    public final List menuItems;
    public final List containerList;
    /**
     * Encoded with String keys and Int values.
     */
    public final Map colorsMap;

    static {
        EmptyList emptyList = EmptyList.INSTANCE;
        EMPTY = new Page2("", "", PageTemplate.EMPTY, "", emptyList, emptyList, MapsKt.emptyMap());
    }

    public Page2(int seenFields, String id, String title, PageTemplate template, String contentText, List menuItems, List containerList, Map colorsMap) {
        // seenFields is a bit mask of the fields present in the serialized form; no field is required
        if ((seenFields & 0) != 0) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 0, PageSerializer.descriptor);
            throw null;
        }
        // Each bit falls back to its default on its own. For example, seenFields 3 keeps id and
        // title and gives an empty contentText, PageTemplate.EMPTY and empty collections.
        this.id = (seenFields & 1) == 0 ? "" : id;
        this.title = (seenFields & 2) == 0 ? "" : title;
        this.template = (seenFields & 4) == 0 ? PageTemplate.EMPTY : template;
        this.contentText = (seenFields & 8) == 0 ? "" : contentText;
        this.menuItems = (seenFields & 16) == 0 ? EmptyList.INSTANCE : menuItems;
        this.containerList = (seenFields & 32) == 0 ? EmptyList.INSTANCE : containerList;
        this.colorsMap = (seenFields & 64) == 0 ? MapsKt.emptyMap() : colorsMap;
    }

    public Page2(String id, String title, PageTemplate template, String contentText, List menuItems, List containerList, Map colorsMap) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(template, "template");
        Intrinsics.checkNotNullParameter(contentText, "contentText");
        Intrinsics.checkNotNullParameter(menuItems, "menuItems");
        Intrinsics.checkNotNullParameter(containerList, "containerList");
        Intrinsics.checkNotNullParameter(colorsMap, "colorsMap");
        this.id = id;
        this.title = title;
        this.template = template;
        this.contentText = contentText;
        this.menuItems = menuItems;
        this.containerList = containerList;
        this.colorsMap = colorsMap;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Page2)) {
            return false;
        }
        Page2 page = (Page2) other;
        String otherId = page.id;
        if (!Intrinsics.areEqual(this.id, otherId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, page.title)) {
            return false;
        }
        // template is compared by reference, so only the same PageTemplate instance matches; the
        // other fields use equals.
        if (this.template != page.template) {
            return false;
        }
        if (!Intrinsics.areEqual(this.contentText, page.contentText)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.menuItems, page.menuItems)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.containerList, page.containerList)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.colorsMap, page.colorsMap)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the seven fields as h = h * 31 + next, from id through colorsMap. These are the
        // same seven fields equals checks, so the two stay consistent.
        return this.colorsMap.hashCode() + (this.containerList.hashCode() + (this.menuItems.hashCode() + (this.contentText.hashCode() + (this.template.hashCode() + (this.title.hashCode() + this.id.hashCode() * 31) * 31) * 31) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        // The text starts with Page rather than the class name, matching the last part of the
        // serial name in PageSerializer.
        return "Page(id=" + this.id + ", title=" + this.title + ", template=" + this.template + ", contentText=" + this.contentText + ", menuItems=" + this.menuItems + ", containerList=" + this.containerList + ", colorsMap=" + this.colorsMap + ")";
    }
}

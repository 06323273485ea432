package app.page.model;

import java.util.List;
import java.util.Map;

import hashing.BoolHashUtils;
import lists.HashCombiner;
import pk.a0_2;
import pk.g0_2;
import pk.l0_2;
import pk.q1_2;
import yg.w_2;
import kotlin.jvm.internal.Intrinsics;

@mk.i_2
public final class Page2 {

    public static final PageCompanion Companion = new PageCompanion();
    /**
     * Indexed by field position, matching PageSerializer. Null entries are the String fields,
     * which PageSerializer encodes with q1_2.a instead.
     */
    public static final mk.b_2[] serializers = {
            null,
            null,
            new a0_2("app1001.common.data.control.model.Page.Template", PageTemplate.values()),
            null,
            new pk.d_2(MenuItemSerializer.INSTANCE, 0),
            new pk.d_2(ContainerSerializer.INSTANCE, 0),
            new g0_2(q1_2.a, l0_2.a, 1)
    };
    public static final Page2 EMPTY;
    public final String id;
    public final String title;
    public final PageTemplate template;
    public final String contentText;
    public final List menuItems;
    public final List containerList;
    public final Map colorsMap;

    static {
        yg.v_2 emptyList = yg.v_2.a_2;
        // Uses the same defaults as the mask constructor, so EMPTY equals a Page2 decoded from no
        // fields.
        EMPTY = new Page2("", "", PageTemplate.EMPTY, "", emptyList, emptyList, w_2.a);
    }

    /**
     * Bits 1, 2, 4, 8, 16, 32 and 64 stand for id, title, template, contentText, menuItems,
     * containerList and colorsMap.
     */
    public Page2(int seenFields, String id, String title, PageTemplate template, String contentText, List menuItems, List containerList, Map colorsMap) {
        // seenFields is a bit mask of the fields present in the serialized form; no field is required
        if ((seenFields & 0) != 0) {
            mn.b_2.C1(seenFields, 0, PageSerializer.descriptor);
            throw null;
        }
        // With mask 6, title and template keep their arguments while id becomes "".
        this.id = (seenFields & 1) == 0 ? "" : id;
        this.title = (seenFields & 2) == 0 ? "" : title;
        this.template = (seenFields & 4) == 0 ? PageTemplate.EMPTY : template;
        this.contentText = (seenFields & 8) == 0 ? "" : contentText;
        this.menuItems = (seenFields & 16) == 0 ? yg.v_2.a_2 : menuItems;
        this.containerList = (seenFields & 32) == 0 ? yg.v_2.a_2 : containerList;
        this.colorsMap = (seenFields & 64) == 0 ? w_2.a : colorsMap;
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
        // Covers the same seven fields as equals, in declaration order, each step scaled by 31.
        return this.colorsMap.hashCode() + HashCombiner.combine(this.containerList, HashCombiner.combine(this.menuItems, BoolHashUtils.combine(this.contentText, (this.template.hashCode() + BoolHashUtils.combine(this.title, this.id.hashCode() * 31, 31)) * 31, 31), 31), 31);
    }

    @Override
    public final String toString() {
        return "Page(id=" + this.id + ", title=" + this.title + ", template=" + this.template + ", contentText=" + this.contentText + ", menuItems=" + this.menuItems + ", containerList=" + this.containerList + ", colorsMap=" + this.colorsMap + ")";
    }
}

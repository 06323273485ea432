/*
 * Builds a view configuration from builder data. entries starts with builderData.b and then
 * appends, for each class in builderData.e, the value sn.f_2.q gives for it. titles and fragments
 * come from builderData.c and builderData.d.
 */
package ui.config;

import androidx.fragment.app.e_2;

import gc.d_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import rb.f_2;

import sn.k_2;

public final class ViewConfig {
    public final List titles;
    public final f_2 settings;
    public final ArrayList entries;
    public final List fragments;

    public ViewConfig(e_2 builderData) {
        List titlesList = (List) builderData.b;
        Set pageIds = (Set) builderData.e;
        LinkedHashSet allPageIds = sn.f_2.p;
        ArrayList entryList = new ArrayList<>();
        entryList.addAll(titlesList);
        // Entries follow the set's iteration order, one per class.
        for (Class pageId : (Set<Class>) pageIds) {
            entryList.add(sn.f_2.q.get(pageId));
        }
        this.entries = entryList;
        f_2 settings = (f_2) builderData.f;
        // When builderData.f is null, a new f_2 is built from the builder itself.
        if (settings == null) {
            settings = new f_2(builderData, 27);
        }
        this.settings = settings;
        this.fragments = (List) builderData.d;
        List title = (List) builderData.c;
        this.titles = title;
        d_2 contentConfig = new d_2(title, Collections.emptyMap());
        new k_2(contentConfig);
    }
}

/*
 * MainEvent carrying one TopLevelNavigationItem. Equality, hashCode and toString all derive from
 * that item, so two events with equal items are equal.
 */
package app.home;

import app.navigation2.TopLevelNavigationItem;
import app1001.common.domain.model.cms.Page;

import kotlin.jvm.internal.Intrinsics;
public final class LogMenuClickedEvent implements MainEvent {
    public final TopLevelNavigationItem item;

    static {
        Page.Companion companion = Page.Companion;
    }

    public LogMenuClickedEvent(TopLevelNavigationItem item) {
        // A null item is rejected at construction, so hashCode can call item.hashCode without a
        // guard.
        Intrinsics.checkNotNullParameter(item, "item");
        this.item = item;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LogMenuClickedEvent)) {
            return false;
        }

        LogMenuClickedEvent event = (LogMenuClickedEvent) obj;
        // Equality is whatever TopLevelNavigationItem.equals decides.
        if (!Intrinsics.areEqual(this.item, event.item)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return this.item.hashCode();
    }

    @Override
    public final String toString() {
        return "LogMenuClickedEvent(item=" + this.item + ")";
    }
}

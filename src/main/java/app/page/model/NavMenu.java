/*
 * Holds one navigation menu entry: a title, an icon, the Page2 it opens and two authentication
 * flags. Two constructors fill the same final fields. One takes a bit mask of which serialized
 * fields were present and gives defaults to the rest; the other takes every value directly.
 * equals, hashCode and toString cover all five fields in the same order, so entries built either
 * way compare equal when their values match.
 */
package app.page.model;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class NavMenu {

    public static final NavMenuCompanion Companion = new NavMenuCompanion();
    public final String title;
    public final String icon;
    public final Page2 page;
    public final boolean hiddenWhenUserAuthenticated;
    public final boolean requireAuthentication;

    /**
     * Bits 1, 2, 4, 8 and 16 stand for title, icon, page, hiddenWhenUserAuthenticated and
     * requireAuthentication, in that order. For example, seenFields 5 keeps the given title and
     * page, sets icon to the empty string and sets both flags to false.
     */
    public NavMenu(int seenFields, String title, String icon, Page2 page, boolean hiddenWhenUserAuthenticated, boolean requireAuthentication) {
        // seenFields is a bit mask of the fields present in the serialized form; "page" is required
        if (4 != (seenFields & 4)) {
            // throwMissingFieldException throws, so the throw null after it only closes the
            // branch, and construction never goes on without a page.
            PluginExceptionsKt.throwMissingFieldException(seenFields, 4, MenuItemSerializer.descriptor);
            throw null;
        }
        if ((seenFields & 1) == 0) {
            this.title = "";
        } else {
            this.title = title;
        }
        if ((seenFields & 2) == 0) {
            this.icon = "";
        } else {
            this.icon = icon;
        }
        this.page = page;
        if ((seenFields & 8) == 0) {
            this.hiddenWhenUserAuthenticated = false;
        } else {
            this.hiddenWhenUserAuthenticated = hiddenWhenUserAuthenticated;
        }
        if ((seenFields & 16) == 0) {
            this.requireAuthentication = false;
        } else {
            this.requireAuthentication = requireAuthentication;
        }
    }

    /**
     * The icon argument is the only reference argument not passed through Intrinsics.checkNotNullParameter.
     */
    public NavMenu(String title, String icon, Page2 page, boolean hiddenWhenUserAuthenticated, boolean requireAuthentication) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(page, "page");
        this.title = title;
        this.icon = icon;
        this.page = page;
        this.hiddenWhenUserAuthenticated = hiddenWhenUserAuthenticated;
        this.requireAuthentication = requireAuthentication;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NavMenu)) {
            return false;
        }
        NavMenu navMenu = (NavMenu) other;
        String otherTitle = navMenu.title;
        if (!Intrinsics.areEqual(this.title, otherTitle)) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal, which matters for icon because the direct
        // constructor may store null there.
        if (!Intrinsics.areEqual(this.icon, navMenu.icon)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.page, navMenu.page)) {
            return false;
        }
        if (this.hiddenWhenUserAuthenticated != navMenu.hiddenWhenUserAuthenticated) {
            return false;
        }
        return this.requireAuthentication == navMenu.requireAuthentication;
    }

    @Override
    public final int hashCode() {
        // Folds the fields left to right as h = h * 31 + next, starting from title. A null icon
        // adds 0, and each boolean adds its Boolean.hashCode: 1231 for true and 1237 for false.
        return Boolean.hashCode(this.requireAuthentication) + (Boolean.hashCode(this.hiddenWhenUserAuthenticated) + (this.page.hashCode() + ((this.icon == null ? 0 : this.icon.hashCode()) + this.title.hashCode() * 31) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NavMenu(title=");
        sb.append(this.title);
        sb.append(", icon=");
        sb.append(this.icon);
        sb.append(", page=");
        sb.append(this.page);
        sb.append(", hiddenWhenUserAuthenticated=");
        sb.append(this.hiddenWhenUserAuthenticated);
        sb.append(", requireAuthentication=");
        sb.append(this.requireAuthentication);
        sb.append(")");
        return sb.toString();
    }
}

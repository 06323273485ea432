/*
 * Describes one top-level navigation entry: title, icon, route, the Page it leads to, two
 * authentication flags, an optional NavigationOption and one further flag. It acts as a
 * NavDestination by exposing its title. A mask-taking constructor fills defaults and hands off to
 * the full constructor, which null-checks the strings and the page. equals, hashCode and toString
 * cover all eight fields in declaration order.
 */
package app.navigation2;

import app1001.common.domain.model.cms.Page;

import kotlin.jvm.internal.Intrinsics;

public final class TopLevelNavigationItem implements NavDestination {

    public static final int stable = Page.$stable;
    public final String title;
    public final String icon;
    public final Page page;
    public final boolean hiddenWhenUserAuthenticated;
    public final boolean requireAuthentication;
    public final String route;
    public final NavigationOption option;
    public final boolean isShowFromAccedo;

    /**
     * Bits of i choose defaults: 1 gives an empty title, 2 an empty icon, 8 and 16 false for the
     * two authentication flags, 32 an empty route and 64 a null option; page has no default and
     * bit 4 is never read. isShowFromAccedo comes from bit 128 alone and is true only when it is
     * set. For example, i = 33 (1 + 32) uses an empty title and route, the passed icon, flags and
     * option, and false for isShowFromAccedo.
     */
    public TopLevelNavigationItem(String str, String str2, Page page, boolean z, boolean z2, String str3, NavigationOption navigationOption, int i) {
        this((i & 1) != 0 ? "" : str, (i & 2) != 0 ? "" : str2, page, (i & 8) != 0 ? false : z, (i & 16) != 0 ? false : z2, (i & 32) != 0 ? "" : str3, (i & 64) != 0 ? null : navigationOption, (i & 128) != 0);
    }

    /**
     * option is the only reference argument without a Intrinsics.checkNotNullParameter call, so it alone may be null.
     */
    public TopLevelNavigationItem(String str, String str2, Page page, boolean z, boolean z2, String str3, NavigationOption navigationOption, boolean z3) {
        Intrinsics.checkNotNullParameter(str, "title");
        Intrinsics.checkNotNullParameter(str2, "icon");
        Intrinsics.checkNotNullParameter(page, "page");
        Intrinsics.checkNotNullParameter(str3, "route");
        this.title = str;
        this.icon = str2;
        this.page = page;
        this.hiddenWhenUserAuthenticated = z;
        this.requireAuthentication = z2;
        this.route = str3;
        this.option = navigationOption;
        this.isShowFromAccedo = z3;
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    /**
     * option is compared by identity and the other fields by areEqual or ==; a null option on both
     * sides counts as equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof TopLevelNavigationItem)) return false;
        TopLevelNavigationItem topLevelNavigationItem = (TopLevelNavigationItem) obj;
        return Intrinsics.areEqual(this.title, topLevelNavigationItem.title) && Intrinsics.areEqual(this.icon, topLevelNavigationItem.icon) && Intrinsics.areEqual(this.page, topLevelNavigationItem.page) && this.hiddenWhenUserAuthenticated == topLevelNavigationItem.hiddenWhenUserAuthenticated && this.requireAuthentication == topLevelNavigationItem.requireAuthentication && Intrinsics.areEqual(this.route, topLevelNavigationItem.route) && this.option == topLevelNavigationItem.option && this.isShowFromAccedo == topLevelNavigationItem.isShowFromAccedo;
    }

    /**
     * Uses a 31-multiplier fold in declaration order; a null option adds 0, and the final flag is
     * added without a trailing multiply.
     */
    @Override
    public final int hashCode() {
        int j = (this.title.hashCode() * 31 + this.icon.hashCode()) * 31;
        j = (this.page.hashCode() + j) * 31;
        j = (j + Boolean.hashCode(this.hiddenWhenUserAuthenticated)) * 31;
        j = (j + Boolean.hashCode(this.requireAuthentication)) * 31;
        j = (j + this.route.hashCode()) * 31;
        NavigationOption navigationOption = this.option;
        return Boolean.hashCode(this.isShowFromAccedo) + ((j + (navigationOption == null ? 0 : navigationOption.hashCode())) * 31);
    }

    /**
     * Prints all eight fields as name=value, with a null option shown as null.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("TopLevelNavigationItem(title=");
        sb.append(this.title);
        sb.append(", icon=");
        sb.append(this.icon);
        sb.append(", page=");
        sb.append(this.page);
        sb.append(", hiddenWhenUserAuthenticated=");
        sb.append(this.hiddenWhenUserAuthenticated);
        sb.append(", requireAuthentication=");
        sb.append(this.requireAuthentication);
        sb.append(", route=");
        sb.append(this.route);
        sb.append(", option=");
        sb.append(this.option);
        sb.append(", isShowFromAccedo=");
        sb.append(this.isShowFromAccedo);
        sb.append(")");
        return sb.toString();
    }
}
